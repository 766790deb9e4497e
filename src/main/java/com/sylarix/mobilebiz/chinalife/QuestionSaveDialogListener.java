/*
 * Maps the chosen dialog item to a shareWebpage call with the activity's shareUrl and title: item
 * 0 passes false, item 1 passes true, and any other index does nothing.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.ItemChooseListener;

class QuestionSaveDialogListener implements ItemChooseListener{

	final QuestionActivity activity;

	QuestionSaveDialogListener(QuestionActivity questionActivity){
		activity = questionActivity;
	}

	@Override
	public void onItemChosen(int i)
    {
        switch(i)
        {
        default:
            break;

        case 0:
            activity.shareWebpage(activity.shareUrl, activity.title, false);
            break;

        case 1:
            activity.shareWebpage(activity.shareUrl, activity.title, true);
            break;
        }
    }
	
}

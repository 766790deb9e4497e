/*
 * Calls initViews on the QuestionActivity when the first dialog item (index 0) is chosen; choosing
 * any other item does nothing.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.ItemChooseListener;

class QuestionSubmitDialogListener implements ItemChooseListener{

	final QuestionActivity activity;

	QuestionSubmitDialogListener(QuestionActivity questionActivity){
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
            activity.initViews();
            break;
        }
    }
}

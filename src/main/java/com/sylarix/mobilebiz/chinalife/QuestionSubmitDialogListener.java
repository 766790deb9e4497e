package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.OnDialogItemClickListener;

class QuestionSubmitDialogListener implements OnDialogItemClickListener{

	final QuestionActivity activity;

	QuestionSubmitDialogListener(QuestionActivity questionactivity){
		activity = questionactivity;
	}

	@Override
	public void onItemClick(int i)
    {
        // Only the first option (0) has an effect; all others do nothing.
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

/*
 * Starts FetchSmsMessageTask from the step-one screen, but only when the activity's validateInput
 * passes, and hands the reply to PolicyQueryCallback2.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

import com.daldetro.ebz.asynctask.FetchSmsMessageTask;

class MianHuankuanQueryClickListener implements View.OnClickListener {

    final MianHuankuanStepOneActivity activity;
    MianHuankuanQueryClickListener( MianHuankuanStepOneActivity activity ){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if(activity.validateInput()){
        	// The six values are positional, in this order: idCard, realName, gender, birthday,
        	// name, phone.
        	new FetchSmsMessageTask(activity, new PolicyQueryCallback2(MianHuankuanQueryClickListener.this)).execute(new String[] { activity.idCard,activity.realName,activity.gender,activity.birthday,activity.name,activity.phone });
        }
    }

}

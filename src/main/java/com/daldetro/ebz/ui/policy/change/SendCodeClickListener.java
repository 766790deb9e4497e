/*
 * On a tap, asks the activity to validate the phone. Only if that passes does it run a
 * MafpTypeTask with the activity's savedPhone as its only argument, and it passes the outcome to
 * SendCodeCallback.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

import com.daldetro.ebz.policy.async.MafpTypeTask;

class SendCodeClickListener implements View.OnClickListener {
	final PolicyBaoFeiDianjiaoCodeActivity activity;

    SendCodeClickListener(PolicyBaoFeiDianjiaoCodeActivity activity) {
    	this.activity=activity;
    }

	@Override
	public void onClick(View v) {
		if (activity.validatePhone()) {
			MafpTypeTask mafpTypeTask=new MafpTypeTask(activity, new SendCodeCallback(this));
			mafpTypeTask.execute(new String[] { activity.savedPhone });
		}
		
	}
}

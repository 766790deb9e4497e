/*
 * Starts FetchSmsMessageTask from MianlinkmanActivity when validateInput passes and hands the
 * reply to PolicyQueryCallback.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

import com.daldetro.ebz.asynctask.FetchSmsMessageTask;

class PolicyQueryClickListener implements View.OnClickListener {
	final MianlinkmanActivity activity;	
	PolicyQueryClickListener(MianlinkmanActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View view) {
		if (activity.validateInput()) {
			// The six values are positional, in this order: idNo, customerName, gender, birthDate,
			// ContractNo, mobile.
			new FetchSmsMessageTask(activity, new PolicyQueryCallback(this)).execute(
				new String[] { activity.idNo,	activity.customerName, activity.gender,	activity.birthDate, activity.ContractNo,	activity.mobile });
		}
	}

}

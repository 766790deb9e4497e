/*
 * Validates the SMS code or password on TestCodeRemoveActivity. It then starts PolicyRemoveTask
 * with policy number, SMS code, service password, branch code and product code, and
 * UnbindResultCallback receives the result.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.view.View;

import com.daldetro.ebz.policy.task.PolicyRemoveTask;

class RemoveSubmitClickListener implements View.OnClickListener {
	final TestCodeRemoveActivity activity;
	RemoveSubmitClickListener(TestCodeRemoveActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if(activity.validateVerifyCode()){
			new PolicyRemoveTask(activity, new UnbindResultCallback(this)).execute(activity.polNo, activity.smsCode, activity.passwordText, activity.branchNo, activity.polCode);
		}
	}
}

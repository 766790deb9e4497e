/*
 * On click, runs validateMobile on TestCodeRemoveActivity. If it passes, starts
 * PolicyPreRemoveTask with mobileText, which validation has already replaced with the unmasked
 * number when needed.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.view.View;

import com.daldetro.ebz.policy.task.PolicyPreRemoveTask;

class RemoveSendSmsClickListener implements View.OnClickListener {
	private final TestCodeRemoveActivity activity;

	RemoveSendSmsClickListener(TestCodeRemoveActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if(activity.validateMobile()){
			new PolicyPreRemoveTask(activity).execute(activity.mobileText);
		}
	}
}

/*
 * Requests verification for the entered phone number. If PhoneValidator rejects the number, it
 * shows a hint and returns focus to the input. A valid number runs MobileVerifyTask, and
 * StepTwoSubmitCallback handles the reply.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.policy.task.MobileVerifyTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class StepTwoSubmitClickListener implements View.OnClickListener {
	
	final PolicyAddStepTwoActivity activity;
	
	StepTwoSubmitClickListener(PolicyAddStepTwoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		
		String phone = activity.phoneInput.getText().toString();
		
		if (!PhoneValidator.isValid(phone)) {
			ToastUtils.show(activity, R.string.hint_phone_invalid, ResultType.WRONG);
			activity.phoneInput.requestFocus();
			return;
		}
		
		// Reached only after validation passes, so the task always receives a number that
		// PhoneValidator accepted.
		new MobileVerifyTask(activity,new StepTwoSubmitCallback(this)).execute(new String[]{phone});		
		
	}
}

/*
 * On click, validates the verification input on TestCodePolicyActivity. If it passes, starts
 * AddBindingStepTwoTask with the mobile, the SMS code, a fixed "N" and the current user's identity
 * fields, and BindSubmitCallback handles the result.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.view.View;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.model3.FiveElements;
import com.daldetro.ebz.policy.task.AddBindingStepTwoTask;

class BindSubmitClickListener implements View.OnClickListener{
	final TestCodePolicyActivity activity;
	BindSubmitClickListener(TestCodePolicyActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if(activity.validateVerifyCode()){
			FiveElements person = AppContext.getCurrentUser().getPersonInfo();
			// Array order is mobile, SMS code, "N", ID number, birthday, ID type, name, gender;
			// the task receives it as one positional array.
			String[] params = {activity.mobile,activity.smsCode,"N",person.getIdNo(),person.getBirthday(),person.getIdType(),person.getName(),person.getGender()};
			new AddBindingStepTwoTask(activity, new BindSubmitCallback(this)).execute(params);
		}
	}
}

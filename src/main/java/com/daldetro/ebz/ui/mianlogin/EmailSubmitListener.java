/*
 * Reads the email field and blocks a malformed non-empty address with a toast and focus on the
 * field. Otherwise it starts PolicyStep1Task with the email.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.asynctask.PolicyStep1Task;

class EmailSubmitListener implements View.OnClickListener {
	final MianPolicyMtnHldCustInfoStepOneActivity activity;

	EmailSubmitListener(MianPolicyMtnHldCustInfoStepOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The stored email is also what the launch listeners pass on as t_email.
		this.activity.email = this.activity.emailInput.getText().toString();
		// An empty email passes: isValidEmail is consulted only for non-empty text.
		if (!TextUtils.isEmpty(this.activity.email) && !PhoneValidator.isValidEmail(this.activity.email)) {
			this.activity.showMessage("您填写的电子邮箱不正确", Toast.LENGTH_SHORT);
			this.activity.emailInput.requestFocus();
			// Returns before any task is created, so a bad address never reaches the server call.
			return;
		} else {
			// The email goes in the third slot with the mobile slot empty, and the customer type comes
			// from the policy at policyIndex.
			String custType = SessionData.getPrimaryPolicies().get(this.activity.policyIndex).getCustType();
			(new PolicyStep1Task(this.activity)).execute(new String[] { this.activity.policyNo, "", this.activity.email,
					custType, this.activity.branchNo });
		}
	}
}

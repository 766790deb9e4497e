/*
 * Reads the mobile field and checks it is present and passes PhoneValidator.isValid, showing a
 * toast for each failure. It then starts PolicyStep1Task with the number in the second slot and
 * the email slot empty.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.asynctask.PolicyStep1Task;

class MobileSubmitListener implements View.OnClickListener {
	final MianPolicyMtnHldCustInfoStepOneActivity activity;

	MobileSubmitListener(MianPolicyMtnHldCustInfoStepOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The stored value is what the launch listeners later pass on as t_mobile.
		this.activity.mobile = this.activity.mobileInput.getText().toString();
		// An empty number is checked first, so it gets its own message, not the invalid-number
		// one.
		if (TextUtils.isEmpty(this.activity.mobile)) {
			this.activity.showMessage("请填写手机号码", Toast.LENGTH_SHORT);
			return;
		} else if (!PhoneValidator.isValid(this.activity.mobile)) {
			this.activity.showMessage("您填写的手机号码不正确", Toast.LENGTH_SHORT);
			return;
		} else {
			// The customer type comes from the primary policy at policyIndex, which must be within that
			// list.
			String custType = SessionData.getPrimaryPolicies().get(this.activity.policyIndex).getCustType();
			(new PolicyStep1Task(this.activity)).execute(new String[] { this.activity.policyNo, this.activity.mobile,
					"", custType, this.activity.branchNo });
		}
	}
}

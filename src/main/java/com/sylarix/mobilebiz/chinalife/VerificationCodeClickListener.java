/*
 * Checks the phone field before asking for a verification code. An empty field, or one failing
 * InputValidator.isMobileNumber, shows an error dialog. Otherwise
 * InspectIntegralAccount.getVerificationcode is requested with the number sent as MobilePhone.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;

class VerificationCodeClickListener implements View.OnClickListener {
	final IntegralPaymentPassword2 password;

	VerificationCodeClickListener(IntegralPaymentPassword2 password) {
		this.password = password;
	}

	@Override
	public void onClick(View v) {
		if ("".equals(password.phoneView.getText())) {
			DialogUtils.showError(password,
					"手机号码不能为空");
		} else {
			if (!InputValidator.isMobileNumber(password.phoneView
					.getText())) {
				DialogUtils.showError(password,
						"手机号不正确");
			} else {
				password.runTableRequest(0,
						"InspectIntegralAccount", "getVerificationcode",
						new String[][] { { "MobilePhone",
								password.phoneView.getText() } });
			}
		}
	}
}

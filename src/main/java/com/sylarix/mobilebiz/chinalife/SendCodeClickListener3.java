/*
 * Checks the phone field and requests a verification code for it, passing a SendCodeCallback that
 * starts the countdown on success. An empty number and one failing InputValidator.isMobile each
 * show their own error and send nothing.
 */
package com.sylarix.mobilebiz.chinalife;

import android.app.Activity;
import android.view.View;

import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;

class SendCodeClickListener3 implements View.OnClickListener {

	final InsuranceApplyPopup popup;
	private final Activity activity;

	SendCodeClickListener3(InsuranceApplyPopup insuranceApplyPopup,
			Activity activity) {
		popup = insuranceApplyPopup;
		this.activity = activity;
	}

	public void onClick(View v) {
		if ("".equals(popup.phoneInput.getText())) {
			DialogUtils.showError(activity, "手机号码不能为空");
			return;
		}
		if (!InputValidator.isMobile(popup.phoneInput.getText())) {
			DialogUtils.showError(activity, "手机号不正确");
			return;
		}
		// The activity serves both as the callback's context and as the host for its dialog.
		AppConfig.request(activity, "accidentTSAction", "getVerificationcode", new String[][]{
		        {"MobilePhone", popup.phoneInput.getText().toString()}}, new SendCodeCallback(this, activity, activity));
	}
}

/*
 * Handles submit on the exchange dialog's title view. It reads the phone and verification code
 * from ExchangeDialog's static fields and checks them in order: phone not empty, valid mobile
 * format, code not empty, and code equal to the one stored on the fragment. It stops at the first
 * failure with an error dialog. When all checks pass, it sends integralExchangeAward with the
 * requester identity and an ActType derived from the nominal value.
 */
package com.sylarix.mobile.detail;

import android.view.View;

import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobilebiz.chinalife.widget.ExchangeDialog;

class ExchangeClickListener implements View.OnClickListener {
	final IntegralExchangeCallback owner;
	private final String integral;

	ExchangeClickListener(IntegralExchangeCallback owner, String code) {
		this.owner = owner;
		integral = code;
	}

	@Override
	public void onClick(View v) {
		// These are static fields, so they refer to the views of the most recently created
		// ExchangeDialog.
		String phone = ExchangeDialog.firstEdit.getText().toString();
		String verifyCode = ExchangeDialog.secondEdit.getText()
				.toString();
		// For example, integral "50" gives ActType "jd50".
		String actType = "jd" + integral;
		if ("".equals(phone)) {
			DialogUtils.showError(owner.owner.activity,
					"手机号不能为空");
			return;
		} else if (!InputValidator.isMobile(phone)) {
			DialogUtils.showError(owner.owner.activity,
					"手机号输入不正确");
			return;
		} else if ("".equals(verifyCode)) {
			DialogUtils.showError(owner.owner.activity,
					"验证码不能为空");
			return;
		} else if (!verifyCode.equals(owner.owner.verifyCode)) {
			DialogUtils.showError(owner.owner.activity,
					"验证码输入不正确");
			return;
		}
		// The identity choice matches exchangeIntegral. "Y" in clerkFlag uses the clerk's customer
		// id and user type, and anything else uses the policy holder's id and "01".
		AppConfig
				.request(owner.owner.activity,
						"salesManManager",
						"integralExchangeAward",
						new String[][] {
								{ "Phone", phone },
								{
										"CustomerID",
										"Y".equals(owner.owner.clerkFlag) ? owner.owner.customerInfo
												.getCustomerId() : owner.owner.agentInfo
												.getCustomerId() },
								{
										"UserType",
										"Y".equals(owner.owner.clerkFlag) ? owner.owner.customerInfo
												.getUserType() : "01" },
								{ "ActType", actType } },
						new ExchangeAwardCallback(this,
								owner.owner.activity, true));
	}
}

/*
 * Click handler on the exchange dialog's hint view that requests a verification code. It repeats
 * the submit handler's first two phone checks: not empty and valid mobile format. It then sends
 * getVerifyCode with that phone number. The phone is not stored, and the submit handler reads the
 * field again, so the number can be changed between the two clicks.
 */
package com.sylarix.mobile.detail;

import android.view.View;

import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobilebiz.chinalife.widget.ExchangeDialog;

class VerifyCodeClickListener implements View.OnClickListener {
	final IntegralExchangeCallback owner;

	VerifyCodeClickListener(IntegralExchangeCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		String phone = ExchangeDialog.firstEdit.getText().toString();
		if ("".equals(phone)) {
			DialogUtils.showError(owner.owner.activity, "手机号不能为空");
			return;
		} else if (!InputValidator.isMobile(phone)) {
			DialogUtils
					.showError(owner.owner.activity, "手机号输入不正确");
			return;
		}
		// The callback writes the returned code onto the fragment that is reached through
		// IntegralExchangeCallback.
		AppConfig.request(owner.owner.activity, "salesManManager",
				"getVerifyCode", new String[][] { { "Phone", phone } },
				new VerifyCodeCallback(this, owner.owner.activity, true));
	}
}

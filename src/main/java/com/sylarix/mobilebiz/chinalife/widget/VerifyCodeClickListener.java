/*
 * Requests a verification code for the number in accidentCustom's mobileView. An empty number, or
 * one rejected by InputValidator.isMobilePhone, shows an error and stops. Otherwise the number is
 * sent as the single MobilePhone parameter of PurchaseVerificationCode, and SmsSendCallback
 * handles the reply.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.content.Context;
import android.view.View;

import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;

class VerifyCodeClickListener implements View.OnClickListener {
	final AccidentCustom accidentCustom;
	private final Context context;

	VerifyCodeClickListener(AccidentCustom accidentCustom, Context context) {
		this.accidentCustom = accidentCustom;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// The empty check runs first, so a blank field gets its own message rather than the format
		// error.
		if ("".equals(accidentCustom.mobileView.getText())) {
			DialogUtils.showError(context,
					"\u624b\u673a\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a");
			return;
		}
		if (!InputValidator.isMobilePhone(accidentCustom.mobileView
				.getText())) {
			DialogUtils.showError(context,
					"\u60a8\u597d\uff0c\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
			return;
		}

		String[][] params = new String[][] { { "MobilePhone",
				accidentCustom.mobileView.getText() } };

		// 发送短信验证码
		AppConfig.sendRequest(context, "accidentNew",
						"PurchaseVerificationCode", params, new SmsSendCallback(
								this, context,
								 context));
	}
}

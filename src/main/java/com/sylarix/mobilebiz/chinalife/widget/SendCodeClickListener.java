/*
 * Click listener on the send-code button. It checks AccidentCustomNew.mobileInput and, when the
 * number is not empty and passes InputValidator.isValidMobile, requests a code, with
 * SendCodeResponseHandler taking the reply.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.content.Context;
import android.view.View;

import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;

/** 
 * 单击发送验证码按钮触发的事件，请求发送验证码 */
class SendCodeClickListener implements View.OnClickListener {
	final AccidentCustomNew accidentCustomNew;
	private final Context context;

	SendCodeClickListener(AccidentCustomNew accidentCustomNew, Context context) {
		this.accidentCustomNew = accidentCustomNew;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// 验证手机号码
		if ("".equals(accidentCustomNew.mobileInput.getText())) {// 手机号码为空验证
			DialogUtils.showError(context, "手机号码不能为空");
		} else if (!InputValidator.isValidMobile(accidentCustomNew.mobileInput.getText())) {
			DialogUtils.showError(context, "您好，请输入正确的手机号码");
		} else {
			String[][] params = { { "MobilePhone", accidentCustomNew.mobileInput.getText() }, };
			// The one context is passed to both context parameters of the handler.
			AppConfig.request(context,
					"accidentNew", "PurchaseVerificationCode", params, new SendCodeResponseHandler(this, context, context));
		}
	}
}

/*
 * Handles the verification-code reply. ExistCode "Y" offers to change the number or to log in.
 * Otherwise it stores the number and Sid on AccidentCustomNew, marks it verified and starts a
 * 120-second countdown on the send button.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.content.Context;

import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.BaseHttpCallback;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.CustomApplication;
import com.sylarix.mobilebiz.chinalife.R;

import java.util.HashMap;

import org.json.JSONObject;

/** 发送验证码回应控制
 * 发送短信处理服务器中的下行数据，若手机号码已注册，则提示，若验证码可以发送，则弹框显示 */
class SendCodeResponseHandler extends BaseHttpCallback {
	final SendCodeClickListener parent;
	private final Context context;

	SendCodeResponseHandler(SendCodeClickListener parent, Context context, Context context2) {
		// The first context goes to BaseHttpCallback; the second is used for the dialogs and the
		// click listeners.
		super(context);
		this.parent = parent;
		this.context = context2;
	}

	@Override
	public void onSuccess(Object obj, ApiResult apiResult) {
		super.onSuccess(obj, apiResult);
		JSONObject smsObj = apiResult.getDataObject();
		if ("Y".equals(smsObj.optString("ExistCode"))) {
			DialogUtils.showTwoButtonDialog(context, "您好，此手机号码已注册！", "修改手机号码", "去登录", new ModifyPhoneClickListener(this, context),
					new GoLoginClickListener(this, context));
		} else {
			// A new map on each successful send holds only the number the code went to.
			parent.accidentCustomNew.verifyParams = new HashMap<String, String>();
			parent.accidentCustomNew.verifyParams.put("mobile", parent.accidentCustomNew.mobileInput.getText());
			CustomApplication ctx = (CustomApplication) context.getApplicationContext();
			if (!CustomApplication.useTestServer) {
				DialogUtils.showError(context, "短信发送成功，请注意查收");
			} else {
				DialogUtils.showError(context, "短信发送成功111111");
			}
			parent.accidentCustomNew.extraInfo = smsObj.optString("Sid");
			parent.accidentCustomNew.verified = true;
			// A new task is made each time because a TimerTask can be scheduled only once; it
			// fires after one second and then once a second, and the countdown handler cancels it
			// when it reaches zero.
			parent.accidentCustomNew.stepListener = new SmsCountdownTask(parent.accidentCustomNew, "120");
			parent.accidentCustomNew.timer.schedule(parent.accidentCustomNew.stepListener, 1000, 1000);
			// The button stays unclickable until the countdown reaches zero.
			parent.accidentCustomNew.sendCodeButton.setClickable(false);
			parent.accidentCustomNew.sendCodeButton.setBackgroundResource(R.drawable.bg_step_cancel);
		}
	}
}

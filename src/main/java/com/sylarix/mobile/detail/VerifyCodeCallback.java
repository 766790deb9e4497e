/*
 * Handles the getVerifyCode reply. When the flag is "Y", it stores the returned VerifyCode on the
 * fragment so that ExchangeClickListener can compare it with the user's input. It then shows a
 * dialog, which contains the code itself when CustomApplication.useTestServer is true and a
 * sent-to-phone notice otherwise.
 */
package com.sylarix.mobile.detail;

import android.content.Context;

import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.BaseHttpCallback;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.CustomApplication;

import org.json.JSONObject;

class VerifyCodeCallback extends BaseHttpCallback {
	final VerifyCodeClickListener owner;

	VerifyCodeCallback(VerifyCodeClickListener owner, Context context,
			boolean showProgress) {
		super(context, showProgress);
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object object, ApiResult result) {
		super.onSuccess(object, result);
		boolean success = "Y".equals(result.getFlag());
		if (success) {
			JSONObject body = result.getDataObject();
			// Each successful request overwrites the stored code, so only the most recently
			// received code passes the submit check. An absent key stores an empty string.
			owner.owner.owner.verifyCode = body.optString("VerifyCode");
			if (CustomApplication.useTestServer) {
				DialogUtils.showError(owner.owner.owner.activity,
						"短信验证码：" + owner.owner.owner.verifyCode);
			} else {
				DialogUtils.showError(owner.owner.owner.activity, "验证码已发送至您的手机上，请注意查收！");
			}
		}
	}
}

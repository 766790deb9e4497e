/*
 * Posts the address, account type, verifyCode and mobileCode to forgetUsernameStep2 in the
 * background, and passes the outcome to onRecoverUserNameResult.
 */
package com.daldetro.ebz.register;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.loginandregister.FindUserNameActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 找回用户名第二步：校验图形验证码与收到的验证码，用户名发到该手机或邮箱
 */
public class ForgetUsernameStep2Task extends AsyncTask<String, Integer, ApiResult> {
	private FindUserNameActivity activity;

	public ForgetUsernameStep2Task(FindUserNameActivity activity) {
		this.activity = activity;
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		Map<String, Object> param = new HashMap<String, Object>();
		// params must carry four values in this order. The first two have the same meaning as in
		// step one.
		param.put("address", params[0]);
		param.put("accountType", params[1]);
		param.put("verifyCode", params[2]);
		param.put("mobileCode", params[3]);
		try {
			return RequestHelper.request("mobile/register.do?method=forgetUsernameStep2", param);
		} catch (IOException e) {
			return RequestHelper.createNetworkError();
		}
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		activity.onRecoverUserNameResult(result);
	}
}

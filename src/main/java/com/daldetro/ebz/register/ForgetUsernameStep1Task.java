/*
 * Posts an address and its account type to the forgetUsernameStep1 endpoint in the background, and
 * returns the result to FindUserNameActivity.onFindUserNameResult.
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
 * 找回用户名第一步：向手机 (accountType 1) 或邮箱 (2) 发送验证码
 */
public class ForgetUsernameStep1Task extends AsyncTask<String, Integer, ApiResult> {
	private FindUserNameActivity activity;

	public ForgetUsernameStep1Task(FindUserNameActivity activity) {
		this.activity = activity;
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		Map<String, Object> param = new HashMap<String, Object>();
		// Unlike the password flow, no user name is sent, only these two positional values.
		param.put("address", params[0]);
		param.put("accountType", params[1]);
		try {
			return RequestHelper.request("mobile/register.do?method=forgetUsernameStep1", param);
		} catch (IOException e) {
			return RequestHelper.createNetworkError();
		}
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		activity.onFindUserNameResult(result);
	}
}

/*
 * Sends one username to the check endpoint off the UI thread and passes the result back to the
 * registering activity's onUserNameCheckResult.
 */
package com.daldetro.ebz.register;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.loginandregister.RegisterStepOneActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 注册时检查用户名是否已被使用
 */
public class CheckUsernameTask extends AsyncTask<String, Integer, ApiResult> {
	private RegisterStepOneActivity activity;

	public CheckUsernameTask(RegisterStepOneActivity activity) {
		this.activity = activity;
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("username", params[0]);
		try {
			return RequestHelper.request("mobile/register.do?method=checkUsername", param);
		} catch (IOException e) {
			return RequestHelper.createNetworkError();
		}
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		activity.onUserNameCheckResult(result);
	}
}

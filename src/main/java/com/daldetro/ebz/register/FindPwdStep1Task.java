/*
 * Sends address, account type and user name to the findPwdStep1 endpoint on a worker thread, and
 * reports the result to FindUserPwdActivity.onSendCodeResult.
 */
package com.daldetro.ebz.register;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.loginandregister.FindUserPwdActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码第一步：向该用户的手机 (accountType 1) 或邮箱 (2) 发送验证码
 */
public class FindPwdStep1Task extends AsyncTask<String, Integer, ApiResult> {
	private FindUserPwdActivity activity;

	public FindPwdStep1Task(FindUserPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		Map<String, Object> param = new HashMap<String, Object>();
		// params must hold at least three entries, in the fixed order address, accountType,
		// userName, as set by these indices.
		param.put("address", params[0]);
		param.put("accountType", params[1]);
		param.put("userName", params[2]);
		try {
			return RequestHelper.request("mobile/register.do?method=findPwdStep1", param);
		} catch (IOException e) {
			return RequestHelper.createNetworkError();
		}
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		activity.onSendCodeResult(result);
	}
}

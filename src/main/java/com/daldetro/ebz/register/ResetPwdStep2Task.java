/*
 * Builds the reset request from six positional strings, hashing the sixth, and posts it in the
 * background before handing the result to onResetPasswordResult.
 */
package com.daldetro.ebz.register;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.Md5Utils;
import com.daldetro.ebz.ui.loginandregister.FindUserPwdActivity;

import java.security.NoSuchAlgorithmException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码第二步：校验验证码后设新登录密码 (MD5 后大写发送)
 */
public class ResetPwdStep2Task extends AsyncTask<String, Integer, ApiResult> {
	private FindUserPwdActivity activity;

	public ResetPwdStep2Task(FindUserPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("address", params[0]);
		param.put("accountType", params[1]);
		param.put("userName", params[2]);
		param.put("verifyCode", params[3]);
		param.put("mobileCode", params[4]);
		// Hashing has its own try block, so an unavailable MD5 algorithm ends the task with the
		// network-error result before any request is made.
		try {
			param.put("newPassword", Md5Utils.md5(params[5]).toUpperCase());
		} catch (NoSuchAlgorithmException e) {
			return RequestHelper.createNetworkError();
		}
		// Only an IOException from the request is converted; other failures propagate out of
		// doInBackground.
		try {
			return RequestHelper.request("mobile/register.do?method=resetPwdStep2", param);
		} catch (IOException e) {
			return RequestHelper.createNetworkError();
		}
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		activity.onResetPasswordResult(result);
	}
}

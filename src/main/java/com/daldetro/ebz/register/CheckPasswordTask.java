/*
 * Posts the given password to the check-password endpoint on a background thread and delivers the
 * outcome to the callback on the UI thread.
 */
package com.daldetro.ebz.register;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.task.ResultCallback;
import com.daldetro.ebz.ui.loginandregister.LoginActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 以保存的密码校验登录，结果交给 callback
 */
public class CheckPasswordTask extends AsyncTask<String, Integer, ApiResult> {
	private ResultCallback callback;

	/**
	 * Only the callback is kept, and the activity argument is not stored.
	 */
	public CheckPasswordTask(LoginActivity activity, ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("password", params[0]);
		try {
			// Only an IOException is turned into the network-error result; any other exception is
			// not handled here.
			return RequestHelper.request("mobile/login.do?method=checkPassword", param);
		} catch (IOException e) {
			return RequestHelper.createNetworkError();
		}
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		callback.onResult(result);
	}
}

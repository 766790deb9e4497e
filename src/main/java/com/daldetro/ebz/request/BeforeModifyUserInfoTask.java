/*
 * Sends a mobile number and an email to the pre-modification user-info endpoint off the UI thread
 * and reports the reply to a callback. requestInBackground returns the reply directly, so the
 * value onPostExecute receives is the one handleResult passes on after dismissing the dialog.
 */
package com.daldetro.ebz.request;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiClient;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class BeforeModifyUserInfoTask extends AsyncTask<String, Integer, ApiResult> {

	private RatingDialog progressDialog;
	BeforeModifyUserInfoCallback listener;
	public BeforeModifyUserInfoTask(Context ctx, BeforeModifyUserInfoCallback listener) {
		this.listener = listener;
		this.progressDialog = new RatingDialog(ctx);
		
	}

	protected ApiResult requestInBackground(String... params) {
		// params[0] is the mobile number and params[1] the email; fewer than two entries throws on
		// the worker thread.
		String mobile = params[0];
		String email = params[1];
		// 以HashMap 的形式传递请求参数
		ApiResult response;
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("mobile", mobile);
		parameters.put("email", email);

		try {
			response = ApiClient.request("mobile/business/userinfo.do?method=beforceModifyUserInfo", parameters);
		} catch (IOException e) {
			// An IOException becomes ApiClient.errorResult(), so the callback receives a result
			// object instead of an exception.
			response = ApiClient.errorResult();
		}
		return response;
	}

	protected void handleResult(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		listener.onResult(result);
	}

	protected void reportProgress(Integer... values) {
		// Only forwards to the base implementation; onProgressUpdate routes its values here.
		super.onProgressUpdate(values);

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return requestInBackground(params);
	}

	@Override
	protected void onPostExecute(ApiResult response) {
		handleResult(response);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		reportProgress(values);
	}

}

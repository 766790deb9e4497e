/*
 * Checks a mobile number with the policy-binding service in the background while a RatingDialog is
 * on screen, then passes the reply to a MobileVerifyCallback. It builds the dialog directly rather
 * than through DialogUtils, and it returns the server result unchanged.
 */
package com.daldetro.ebz.policy.task;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MobileVerifyTask extends AsyncTask<String, Integer, ApiResult> {
	private RatingDialog dialog;
	private MobileVerifyCallback callback;

	public MobileVerifyTask(Context context, MobileVerifyCallback callback) {
		dialog = new RatingDialog(context);
		this.callback = callback;
	}

	/**
	 * Only params[0], the mobile number, is sent; an IOException yields a network-error result, so
	 * the callback gets null only if RequestHelper returns null.
	 */
	protected ApiResult verifyMobile(String... params) {

		String mobile = params[0];
		ApiResult result;
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("mobile", mobile);
		try {
			result = RequestHelper.request(
					"mobile/business/policyBinding.do?method=verifyMobile",
					body);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		return result;
	}

	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		dialog.dismiss();
		callback.onResult(result);

	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return verifyMobile(params);
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		deliverResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog.show();
	}

}

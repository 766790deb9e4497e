/*
 * Validates an SMS code for a mobile number without login, in the background, and returns the
 * outcome through SmsValidateCallback. validateSmsCode sends the code and the mobile number. It
 * keeps the reply in the result field, or a network-error result when the request throws
 * IOException or yields null. onPostExecute dismisses the progress dialog first and then hands the
 * field to the callback.
 */
package com.daldetro.ebz.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 无需登录-验证短信验证码
 *
 */
public class SmsValidateTask extends AsyncTask {

	private SmsValidateCallback callback;
	private RatingDialog progressDialog;
	private ApiResult result = new ApiResult();

	public SmsValidateTask(Context context, SmsValidateCallback callback) {
		progressDialog = new RatingDialog(context);
		this.callback = callback;
	}

	protected ApiResult validateSmsCode(String... args) {
		Map<String, Object> paramMap = new HashMap<String, Object>();

		// The argument order is code then mobile; fewer than two arguments throws
		// ArrayIndexOutOfBoundsException.
		String mobileCode = args[0];
		String mobile = args[1];

		paramMap.put("mobileCode", mobileCode);
		paramMap.put("mobile", mobile);

		try {
			result = RequestHelper.request("mobile/noLogin.do?method=noLoginSmsValidate", paramMap);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
			return null;
		}

		if (result == null) {
			result = RequestHelper.createNetworkError();
			return null;
		}
		result.isSuccess();
		return result;
	}

	/**
	 * Deliver result to callback
	 * @param result
	 */
	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		// The field is used so that the error result reaches the callback even when
		// validateSmsCode returned null.
		this.callback.onResult(this.result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		// This direct cast needs params to be an actual String[] at runtime.
		return validateSmsCode((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((ApiResult) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}
}

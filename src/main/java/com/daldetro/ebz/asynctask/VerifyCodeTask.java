/*
 * Checks an SMS verification code for the no-login policy-detail query and reports through
 * VerifyCodeCallback2. checkVerifyCode posts the code and mobile number with a fixed operation
 * name to the verification endpoint. It stores the reply in the result field, or a network-error
 * result on IOException or a null reply. The progress dialog spans the request, and onPostExecute
 * dismisses it before the callback receives the field.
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

public class VerifyCodeTask extends AsyncTask {

	private VerifyCodeCallback2 callback;
	private RatingDialog progressDialog;
	private ApiResult result = new ApiResult();

	public VerifyCodeTask(Context context, VerifyCodeCallback2 callback) {
		progressDialog = new RatingDialog(context);
		this.callback = callback;
	}

	protected ApiResult checkVerifyCode(String... args) {
		Map<String, Object> paramMap = new HashMap<String, Object>();

		// The argument order is code then mobile; fewer than two arguments throws
		// ArrayIndexOutOfBoundsException.
		String mobileCode = args[0];
		String mobile = args[1];

		// DeviceBindVerifyTask uses the same endpoint, and the two requests differ only in this
		// operation name.
		paramMap.put("operationName", "NO-LOGIN-QUERY-POLICY-DETAIL");
		paramMap.put("mobileCode", mobileCode);
		paramMap.put("mobile", mobile);

		try {
			result = RequestHelper.request("mobile/vCode.do?method=checkVerifyCode", paramMap);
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
		// The field is delivered, so a network-error result set on the failure paths still reaches
		// the callback.
		this.callback.onResult(this.result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		// This direct cast needs params to be an actual String[] at runtime.
		return checkVerifyCode((String[])params);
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

/*
 * Queries the outcome of a charge by its number in the background and reports it to a
 * ChargeResultCallback. The RatingDialog is shown before the request and dismissed afterwards. The
 * callback is handed the result field set by queryChargeResult.
 */
package com.daldetro.ebz.policy.task2;

import android.app.Activity;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 缴费结果查询任务
 *
 */
public class ChargeResultTask extends AsyncTask {
	/**
	 * Holds the server reply, or a network-error result after an IOException. It is read by
	 * handleResult on the UI thread.
	 */
	private ApiResult result = new ApiResult();
	private Activity activity;
	private RatingDialog progressDialog;
	private ChargeResultCallback callback;

	public ChargeResultTask(Activity context) {
		this.activity = context;
		this.progressDialog = new RatingDialog(context);
	}
	public ChargeResultTask(Activity context,ChargeResultCallback callback) {
		this.progressDialog = new RatingDialog(context);
		this.activity=context;
		this.callback=callback;
	}

	/**
	 * 缴费结果查询
	 */
	protected ApiResult queryChargeResult(String... params) {
		Map<String, Object> requestData = new HashMap<String, Object>();
		// Only params[0] is read, as the charge number. An empty params array throws
		// ArrayIndexOutOfBoundsException.
		String chargeNo = params[0];
		requestData.put("chargeNo", chargeNo);
		try {
			 result = RequestHelper.request("mobile/business/payment.do?method=queryChargeResult", requestData);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		if (result != null) {
			result.isSuccess();
		}
		return null;
	}

	protected void handleResult(ApiResult response) {
		super.onPostExecute(response);
		progressDialog.dismiss();
		// Delivers the field rather than the argument, which is null because queryChargeResult
		// returns null.
		callback.onResult(result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Arrays.copyOf with String[].class throws ArrayStoreException if any argument is not a
		// String.
		return queryChargeResult(java.util.Arrays.copyOf(params, params.length, String[].class));
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((ApiResult)result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}
}

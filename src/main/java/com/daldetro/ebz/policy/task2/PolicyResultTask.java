/*
 * Shows a progress dialog, does no network work in the background, then dismisses the dialog and
 * hands the listener the blank ApiResult created in the constructor. The string parameters passed
 * to execute are not read.
 */
package com.daldetro.ebz.policy.task2;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * PolicyResultTask 保单结果队列类
 * 
 * @className: PolicyResultTask
 */
public class PolicyResultTask extends AsyncTask<String, Integer, ApiResult> {
	private RatingDialog progressDialog;
	private ApiResult result;
	private PolicyResultListener listener;

	public PolicyResultTask(Context context, PolicyResultListener listener) {
		progressDialog = new RatingDialog(context);
		result = new ApiResult();
		this.listener = listener;
	}

	/**
	 * Sends no request and returns null, so the result field keeps the ApiResult created in the
	 * constructor.
	 */
	protected ApiResult runEmptyRequest(String... params) {
		Map<String, Object> data = new HashMap<String, Object>();
		
		return null;
	}
	
	/**
	 * Delivers this.result, the constructor's blank ApiResult, after the dialog is dismissed.
	 */
	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		listener.onPolicyResult(this.result);
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return this.runEmptyRequest(params);
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		this.deliverResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}

}

/*
 * Posts a mobile number to the mtnMdfItrvl step-2 endpoint in the background and hands the outcome
 * to an MtnItrvlStep2Callback, showing a progress dialog meanwhile. The outcome is kept in the
 * result field, and handleResult reads it back on the main thread instead of using the value
 * passed to onPostExecute.
 */
package com.daldetro.ebz.policy.async;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MtnItrvlStep2Task extends AsyncTask {

	private MtnItrvlStep2Callback callback;
	private RatingDialog progressDialog;
	private ApiResult result = new ApiResult();

	public MtnItrvlStep2Task(Context context, MtnItrvlStep2Callback callback) {
		this.callback = callback;
		this.progressDialog = new RatingDialog(context);
	}

	/**
	 * Needs params[0] as the mobile number. An IOException is replaced by a network-error result.
	 */
	protected ApiResult submitItrvlStep2(String... params) {
		
		String mobile = params[0];
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("mobile", mobile);
		
		try {
			result = RequestHelper.request("mobile/business/mtnMdfItrvl.do?method=beforeMtnMdfItrvlStep2",parameters );
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		result.isSuccess();
		// Returns null; the callback receives the field instead.
		return null;
	}

	protected void handleResult(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		callback.onResult(this.result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return this.submitItrvlStep2(java.util.Arrays.copyOf(params, params.length, String[].class));
	}

	@Override
	protected void onPostExecute(Object result) {
		this.handleResult((ApiResult) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}

}

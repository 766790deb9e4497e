/*
 * Sends a mobile number to the mtnMafpType endpoint off the main thread and hands the returned
 * ApiResult to a MafpTypeCallback, with a progress dialog shown meanwhile. Unlike the sibling
 * tasks, the result travels as doInBackground's return value through onPostExecute rather than
 * through a field.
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

public class MafpTypeTask extends AsyncTask {

	
	MafpTypeCallback callback;
	private RatingDialog progressDialog;
	String polNo ;
	String branchNo ;
	String ecNo ;
	String mobile;
	

	public MafpTypeTask(Context context,MafpTypeCallback callback) {
		this.callback = callback;
		this.progressDialog = new RatingDialog(context);
		
	}

	/**
	 * Needs params[0] as the mobile number. An IOException becomes a network-error result, and a
	 * null from RequestHelper is passed on as null.
	 */
	protected ApiResult queryMafpType(String... params) {
		String mobile = params[0];
		ApiResult result;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("mobile", mobile);
		try {
			result = RequestHelper.request("mobile/business/mtnMafpType.do?method=beforeMtnMafpType", parameters);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		if (result != null) {
			result.isSuccess();
		}
		
		return result;
	}

	protected void handleResult(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		callback.onResult(result);
		
	}

	/**
	 * Overloads publishProgress with Integer varargs. It does not post to the main thread; it
	 * calls the base onProgressUpdate directly on the calling thread.
	 */
	protected void publishProgress(Integer... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return queryMafpType(java.util.Arrays.copyOf(params, params.length, String[].class));
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((ApiResult) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		publishProgress((Integer[]) values);
	}

}

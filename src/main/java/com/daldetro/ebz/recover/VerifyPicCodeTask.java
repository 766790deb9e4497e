/*
 * Checks a picture verification code with the server in the background, with a dialog shown while
 * the request runs. The single argument is sent as verifyCode. When the task finishes, the dialog
 * is dismissed and the VerifyPicCodeCallback receives the result field.
 */
package com.daldetro.ebz.recover;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class VerifyPicCodeTask extends AsyncTask<String, Integer, ApiResult>{
	
	private RatingDialog dialog;
	
	private VerifyPicCodeCallback callback;
	
	public VerifyPicCodeTask(Context context, VerifyPicCodeCallback callback) {
		dialog = new RatingDialog(context);
		this.callback = callback;
	}
	
	/**
	 * Replaced by the reply or by a network error before the callback reads it, so an IOException
	 * still reaches the callback as an ApiResult.
	 */
	private ApiResult result = new ApiResult();
	
	protected ApiResult verifyPicCode(String... params) {
		Map<String, Object> mapParameter = new HashMap<String, Object>();

		// Only the first argument is used, and an empty array makes this throw
		// ArrayIndexOutOfBoundsException.
		String verifyCode = params[0];
		mapParameter.put("verifyCode", verifyCode);

		try {
			result = RequestHelper.request("mobile/vCode.do?method=verifyPicCode", mapParameter);
		} catch (IOException e) {
			// the error is kept in the field, which is what the callback receives
			result = RequestHelper.createNetworkError();
			return null;
		}
		
		if (result == null) {
			result = RequestHelper.createNetworkError();
			return null;
		}

		if (result.isSuccess()) {
		}

		return result;
	}
	
	@Override
	protected void onPreExecute(){
		super.onPreExecute();
		
		dialog.show();
	}
	
	protected void handleResult(ApiResult result){
		super.onPostExecute(result);
		
		dialog.dismiss();
		
		callback.onResult(this.result);
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return verifyPicCode(params);
	}
	
	@Override
	protected void onPostExecute(ApiResult result) {
		handleResult(result);
	}
}

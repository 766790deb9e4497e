/*
 * Asks the server, off the UI thread, to check a password-reset code sent by email or SMS.
 * onPreExecute shows a dialog, and doInBackground builds the request and stores the reply in the
 * result field. onPostExecute then dismisses the dialog and hands that field, not the value
 * doInBackground returned, to the callback.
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

public class CheckVerifyCodeTask extends AsyncTask<String, Integer, ApiResult>{
	
	private RatingDialog dialog;
	
	private CheckVerifyCodeCallback callback;
	
	public CheckVerifyCodeTask(Context context, CheckVerifyCodeCallback callback) {
		dialog = new RatingDialog(context);
		this.callback = callback;
	}
	
	/**
	 * checkVerifyCode reassigns this on every path that returns, with either the reply or a
	 * network error, so the callback does not see this empty default after a completed run.
	 */
	private ApiResult result = new ApiResult();
	
	protected ApiResult checkVerifyCode(String... strings) {
		Map<String, Object> mapParameter = new HashMap<String, Object>();

		// Expects at least four arguments in the order type, code, counterFlag, account; fewer
		// makes indexing throw ArrayIndexOutOfBoundsException.
		String type = strings[0];
		String code = strings[1];
		String counterFlag = strings[2];
		String account = strings[3];

		// Any type other than these two leaves the parameter map empty, and a null type throws
		// NullPointerException.
		if (type.equals("emailCode")) {
			mapParameter.put("operationName", "RET-PWD-EMAIL-CODE");
			mapParameter.put("email", account);
			mapParameter.put("emailCode", code);
		} else if (type.equals("mobileCode")) {
			mapParameter.put("operationName", "RET-PWD-MOBILE-CODE");
			mapParameter.put("mobile", account);
			mapParameter.put("mobileCode", code);
		}

		try {
			result = RequestHelper.request("mobile/vCode.do?method=checkVerifyCode", mapParameter);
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
	protected ApiResult doInBackground(String... strings) {
		return checkVerifyCode(strings);
	}
	
	@Override
	protected void onPostExecute(ApiResult result) {
		handleResult(result);
	}
}

/*
 * Looks up a user's registration details on the server in the background, with a dialog shown
 * meanwhile, and passes the reply to a RegisterInfoCallback. The five arguments are sent as
 * request parameters of the same names. The Activity is kept so that the UI step is skipped when
 * that screen is finishing.
 */
package com.daldetro.ebz.recover;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class QueryRegisterInfoTask extends AsyncTask<String, Integer, ApiResult>{
	
	private RatingDialog dialog;
	private RegisterInfoCallback callback;
	private Activity activity;
	
	public QueryRegisterInfoTask(Context context, RegisterInfoCallback callback) {
		this.dialog = new RatingDialog(context);
		this.callback = callback;
		// The context must be an Activity; any other Context makes this cast throw
		// ClassCastException.
		this.activity = (Activity) context;
	}
	
	private ApiResult result = new ApiResult();
	
	protected ApiResult queryRegisterInfo(String... params) {
		Map<String, Object> mapParameter = new HashMap<String, Object>();
		// Fewer than five arguments makes indexing throw ArrayIndexOutOfBoundsException.
		String idNo = params[0];
		String userName = params[1];
		String email = params[2];
		String queryChannel = params[3];
		String verifyType = params[4];

		mapParameter.put("idNo", idNo);
		mapParameter.put("userName", userName);
		mapParameter.put("email", email);
		mapParameter.put("queryChannel", queryChannel);
		mapParameter.put("verifyType", verifyType);

		try {
			result = RequestHelper.request("mobile/register.do?method=queryRegisterInfo", mapParameter);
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
		
		// When the Activity is finishing, the dialog is not dismissed and the callback is never
		// called, so the caller gets no result for that run.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		
		dialog.dismiss();
		
		callback.onResult(this.result);
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return queryRegisterInfo(params);
	}
	
	@Override
	protected void onPostExecute(ApiResult result) {
		handleResult(result);
	}
}

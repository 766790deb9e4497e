/*
 * Asks the server whether a mobile number and email can be registered. A RatingDialog is shown
 * during the request, and the ApiResult goes to a RegisterCheckCallback on the main thread. The
 * listener is called without a null check, so it must not be null.
 */
package com.daldetro.ebz.register;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RegisterCheckTask extends AsyncTask{
	
	private RatingDialog dialog;
	
	private RegisterCheckCallback listener;
	
	
	private String mobile;
	
	private String email;
	
	public RegisterCheckTask(RegisterCheckCallback listener, Context context){
		this.listener = listener;
		dialog = new RatingDialog(context);
	}
	
	/**
	 * params[0] is the mobile number and params[1] the email, and at least two strings are
	 * required.
	 */
	protected ApiResult checkRegistration(String... params){
		ApiResult result = null;
		Map<String, Object> arg = new HashMap<String, Object>();
		String mobile = params[0];
		String email = params[1];
		arg.put("mobile", mobile);
		arg.put("email", email);
		
		try {
			result = RequestHelper.request("mobile/register.do?method=beforceRegister", arg);
		} catch (IOException e) {
			// I/O failure gives the network-error result, so the listener receives it instead of
			// an exception.
			result = RequestHelper.createNetworkError();
		}
		if (result != null && result.isSuccess()) {
			HashMap<String, Object> o = (HashMap<String, Object>)result.getData();
		}
		return result;
	}
	
	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		dialog.dismiss();
		listener.onRegisterCheckResult(result);
	}
	
	protected void updateProgress(Integer... args) {
		super.onProgressUpdate(args);
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		// Copies into a String[] so checkRegistration can take it, and a non-String parameter
		// throws ArrayStoreException.
		return checkRegistration(java.util.Arrays.copyOf(params, params.length, String[].class));
	}
	
	@Override
	protected void onPostExecute(Object result) {
		deliverResult((ApiResult)result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		this.dialog.show();
	}
	
	@Override
	protected void onProgressUpdate(Object... values) {
		updateProgress((Integer[])values);
	}
}

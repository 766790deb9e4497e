/*
 * Runs the no-login SMS message request on a worker thread, with a RatingDialog shown before the
 * work and dismissed after it. doInBackground builds a six-field request map from the string
 * parameters and sends it through RequestHelper. onPostExecute then closes the dialog and hands
 * the outcome to an SmsMessageCallback. The result field is shared between the worker and the main
 * thread. The callback receives that field, which ends up holding either the server response or a
 * network-error result, not the value that doInBackground returns.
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

public class FetchSmsMessageTask extends AsyncTask{
	private RatingDialog loadingDialog;
	private ApiResult result = new ApiResult();
	private SmsMessageCallback callback;
	
	public FetchSmsMessageTask(Context context, SmsMessageCallback callback){
		this.loadingDialog = new RatingDialog(context);
		this.callback = callback;
	}
	
	/**
	 * Params must hold six strings in the order idNo, name, sex, birthDate, polNo, mobile, and
	 * fewer throw ArrayIndexOutOfBoundsException. The sex value is sent under the key "gender".
	 */
	protected ApiResult fetchSmsMessage(String... params){
		ApiResult response = null;
		Map<String, Object> arg = new HashMap<String, Object>();
		String  idNo = params[0];
		String  name = params[1];
		String  sex = params[2];
		String  birthDate = params[3];
		String  polNo = params[4];
		String  mobile = params[5];
		arg.put("idNo", idNo);
		arg.put("name", name);
		arg.put("gender", sex);
		arg.put("birthDate", birthDate);
		arg.put("polNo", polNo);
		arg.put("mobile", mobile);
		try {
			result = RequestHelper.request("mobile/noLogin.do?method=getSmsMsg", arg);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
			return response;
		}
		if(result == null){
			result = RequestHelper.createNetworkError();
		}else{
			response = result;
		}
		return response;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return fetchSmsMessage((String[])params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		deliverResult((ApiResult)result);
	}
	
	protected void deliverResult(ApiResult result){
		super.onPostExecute(result);
		this.loadingDialog.dismiss();
		this.callback.onSmsMessageFetched(this.result);
	}
	
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		this.loadingDialog.show();
	}

}

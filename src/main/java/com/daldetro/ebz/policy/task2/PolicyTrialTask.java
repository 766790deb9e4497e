/*
 * Requests policy trial data with an empty body and passes the unparsed ApiResult to a
 * PolicyTrialCallback. As in the other tasks, the dialog spans the request and the outcome travels
 * in the result field.
 */
package com.daldetro.ebz.policy.task2;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;

public class PolicyTrialTask extends AsyncTask {
	
	private PolicyTrialCallback callback;
	private RatingDialog dialog;
	private ApiResult result = new ApiResult();
	
	/**
	 * Takes the callback first and the context second, the reverse of the sibling task
	 * constructors.
	 */
	public PolicyTrialTask(PolicyTrialCallback callback,Context context){
		
		this.callback = callback;
		this.dialog = new RatingDialog(context);
	}

	@SuppressWarnings("unchecked")
	protected ApiResult queryPolicyTrial(String...params){
		
		HashMap<String, Object> data = new HashMap<String, Object>();
		
		try {
			
			result = RequestHelper.request("/mobile/business/queryAccessWeChatUrl.do?method=queryPolicyTrial",data);
			
		} catch (IOException e) {
			
			e.printStackTrace();
			// The stack trace is printed and a network-error result replaces the response.
			result = RequestHelper.createNetworkError();
			
		}
		
		return null;
	}
	
	protected void finish(ApiResult result){
		
		super.onPostExecute(result);
		
		dialog.dismiss();
		
		callback.onResult(this.result);
		
	}
	
	@Override
	protected void onPreExecute() {
		
		super.onPreExecute();
		
		dialog.show();
		
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		
		// Arguments are still cast to String, so a non-String argument throws even though none is
		// used.
		String[] args = new String[params.length];
		
		for (int i = 0; i < args.length; i++) {
			
			args[i] = (String) params[i];
			
		}
		
		return queryPolicyTrial(args);
		
	}
	
	@Override
	protected void onPostExecute(Object result) {
		
		finish((ApiResult) result);
		
	}
}

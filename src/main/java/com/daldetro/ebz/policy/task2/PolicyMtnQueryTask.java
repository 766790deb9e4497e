/*
 * Queries a policy's maintenance information by policy and branch number and hands the raw
 * ApiResult to a PolicyMtnCallback. The response is stored in the result field without parsing and
 * delivered after the dialog is dismissed.
 */
package com.daldetro.ebz.policy.task2;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PolicyMtnQueryTask extends AsyncTask{

	private ApiResult result = new ApiResult();
	private PolicyMtnCallback callback;
	private RatingDialog dialog;
	
	public PolicyMtnQueryTask(Context context,PolicyMtnCallback callback){
		
		this.callback = callback;
		this.dialog = new RatingDialog(context); 
	}
	
	@SuppressWarnings("unchecked")
	protected ApiResult queryMtnInfo(String...params){
		String polNo = params[0];
		String branchNo = params[1];
		
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("polNo", polNo);
		data.put("branchNo", branchNo);
		try {
			result = RequestHelper.request("mobile/business/policyQuery.do?method=mtnMdfConInfo", data);
			
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		
		return null;
	}
	
	protected void finish(ApiResult result){
		super.onPostExecute(result);
		dialog.dismiss();
		// Hands over the field because the parameter is the null returned by doInBackground.
		callback.onResult(this.result);
	}
	
	@Override
	protected void onPreExecute() {
		
		super.onPreExecute();
		
		dialog.show();
		
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		
		// Only the first two arguments are read, and both must be Strings.
		String[] args = new String[2];
		
		for (int i = 0; i < args.length; i++) {
			
			args[i] = (String) params[i];
			
		}
		
		return queryMtnInfo(args);
		
	}
	
	@Override
	protected void onPostExecute(Object result) {
		
		finish((ApiResult) result);
		
	}
	
}

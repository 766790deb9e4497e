/*
 * Fetches the claim history of one policy for a branch behind a progress dialog. doInBackground
 * stores the response in the result field, replacing a null response or an IOException with a
 * network error, and onPostExecute delivers that field to the ClaimHistoryCallback.
 */
package com.daldetro.ebz.policy.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 理赔历史查询
 * 
 */
public class ClaimHistoryQueryTask extends AsyncTask<String, Integer, ApiResult>{
	private RatingDialog progressDialog;
	private ApiResult result=new ApiResult();
	private ClaimHistoryCallback callback;
	private Activity activity;
	public ClaimHistoryQueryTask(Context context,ClaimHistoryCallback callback){
		progressDialog = new RatingDialog(context);
		this.callback = callback;				
		// The context must be an Activity; any other context makes this cast throw.
		activity = (Activity)context;
	}
	
	@Override
	protected ApiResult doInBackground(String... params) {
		ApiResult result = null;
		Map<String,Object> parameterMap=new HashMap<String,Object>();
		String polNo = params[0];
		String branchNo = params[1];
		parameterMap.put("polNo", polNo);
		parameterMap.put("branchNo", branchNo);
		// qryMode is always sent as the fixed value 3 alongside the caller's polNo and branchNo.
		parameterMap.put("qryMode", "3");
		try {
			this.result = RequestHelper.request("mobile/claim/claimQuery.do?method=queryClaimHistoryBypolNo", parameterMap);
		} catch (IOException e) {
			this.result=RequestHelper.createNetworkError();
			return result;
		}
		if(this.result==null) {
			this.result=RequestHelper.createNetworkError();
		}else {
			this.result.isSuccess();
			result=this.result;
		}
		return result;
	}
	
	@Override
	protected void onPostExecute(ApiResult result) {
		super.onPostExecute(result);
		// While the activity is finishing, the dialog is not dismissed and the callback is not
		// called, so no UI work reaches a closing screen.
		if(null != activity && !activity.isFinishing()){
			progressDialog.dismiss();
			callback.onResult(this.result);
		}
		
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}
	
}

/*
 * Fetches the getMtnHistory records of one policy for a branch behind a progress dialog.
 * doInBackground keeps the response in the result field, swapping a null response or an
 * IOException for a network error, and onPostExecute hands that field to the MtnHistoryCallback.
 */
package com.daldetro.ebz.policy.task;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 交易历史查询
 * 
 */
public class MtnHistoryQueryTask extends AsyncTask<String, Integer, ApiResult>{
	private RatingDialog progressDialog;
	private ApiResult result=new ApiResult();
	private MtnHistoryCallback callback;
	
	public MtnHistoryQueryTask(Context context,MtnHistoryCallback callback){
		progressDialog = new RatingDialog(context);
		this.callback = callback;
	}
	
	@Override
	protected ApiResult doInBackground(String... params) {
		ApiResult result = null;
		Map<String,Object> parameterMap=new HashMap<String,Object>();
		// params needs polNo and branchNo as its first two entries.
		String polNo = params[0];
		String branchNo = params[1];
		parameterMap.put("polNo", polNo);
		parameterMap.put("branchNo", branchNo);
		try {
			this.result = RequestHelper.request("mobile/business/mtnHistory/mtnHistoryAction.do?method=getMtnHistory", parameterMap);
		} catch (IOException e) {
			this.result=RequestHelper.createNetworkError();
			return result;
		}
		// Replacing null here keeps the callback from ever receiving a null result.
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
		progressDialog.dismiss();
		// The dialog is dismissed and the callback called without checking the hosting screen's
		// state.
		callback.onResult(this.result);
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}
	
}

/*
 * Sends changes to an existing bank account to the server off the UI thread and reports to
 * PolicyEditBankInfoActivity through onEditResult. The dialog is shown before the request and
 * dismissed before the activity receives the result field; no response data is parsed here.
 */
package com.daldetro.ebz.policy.task2;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.charge.PolicyEditBankInfoActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class EditBankInfoTask extends AsyncTask{
	
	private PolicyEditBankInfoActivity activity;
	private ApiResult result = new ApiResult();
	private RatingDialog dialog;
	
	
	public EditBankInfoTask(PolicyEditBankInfoActivity activity){
		
		this.activity = activity;
		this.dialog = new RatingDialog(activity);
		
	}
	
	@SuppressWarnings("unchecked")
	protected ApiResult editBankInfo(String... params){
		
		String bankName = params[0];
		String bankCode = params[1];
		String accountNo = params[2];
		String id = params[3];
		String accountName = params[4];
		
		Map<String, Object> data = new HashMap<String, Object>();
		
		data.put("bankName", bankName);
		data.put("bankCode", bankCode);
		data.put("accountNo", accountNo);
		data.put("id", id);
		data.put("accountName", accountName);
		
		try {
			
			result = RequestHelper.request("mobile/business/bank.do?method=editBankInfo", data);
		
		} catch (IOException e) {
			// A network failure becomes an error result, so the activity receives that result
			// instead of an exception.
			result = RequestHelper.createNetworkError();
		}
		
		return null;
	
	}
	
	protected void finish(ApiResult result){
		
		super.onPostExecute(result);
		
		dialog.dismiss();
		
		// The field carries the outcome, since doInBackground's return value is null.
		activity.onEditResult(this.result);
		
	}
	

	@Override
	protected void onPreExecute() {
		
		super.onPreExecute();
		
		dialog.show();
		
	}
	
	@Override
	protected Object doInBackground(Object... params) {
			
			// Exactly the first five arguments are read, each cast to String.
			String[] args = new String[5];
			
			for(int i=0; i<args.length; i++){
				
				args[i] = (String)params[i];
			}
			
			return editBankInfo(args);
	}
	

	@Override
	protected void onPostExecute(Object result) {
		
		finish((ApiResult) result);
		
	}

}

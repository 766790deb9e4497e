/*
 * Sends a new bank account to the server off the UI thread and reports the outcome to
 * PolicyEditBankInfoActivity through onAddResult. onPreExecute shows the dialog, doInBackground
 * converts the raw arguments and calls addBankInfo, and finish dismisses the dialog and hands over
 * the result field. The outcome travels in that field rather than in the AsyncTask return value,
 * which is always null here.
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

public class AddBankInfoTask extends AsyncTask{
	
	private PolicyEditBankInfoActivity activity;
	/**
	 * Holds the outcome passed to the activity; addBankInfo overwrites it with the response or
	 * with a network-error result.
	 */
	private ApiResult result = new ApiResult();
	private RatingDialog dialog;


	public AddBankInfoTask(PolicyEditBankInfoActivity activity){
		
		this.activity = activity;
		this.dialog = new RatingDialog(activity);
		
	}
	
	@SuppressWarnings("unchecked")
	protected ApiResult addBankInfo(String... params){
		
		String ecNo = params[0];
		String accountName = params[1];
		String bankName = params[2];
		String bankCode = params[3];
		String accountNo = params[4];
		
		Map<String, Object> data = new HashMap<String, Object>();
		
		data.put("ecNo", ecNo);
		data.put("accountName", accountName);
		data.put("bankName", bankName);
		data.put("bankCode", bankCode);
		data.put("accountNo", accountNo);
		
		try {
			
			result = RequestHelper.request("mobile/business/bank.do?method=addBankInfo", data);
		
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		
		// A failed or null response is left as it is for the activity to inspect, with no extras
		// added.
		if(result == null || !result.isSuccess()){
			return null;
		}else{
			
			// The server echoes the saved account, including an id that was not part of the
			// request, and each field is copied into the extras so the activity can read it by
			// key.
			Map<String, Object> dataMap = (Map<String, Object>) result.getData();
			String bankCode1 = (String) dataMap.get("bankCode");
			String bankName1 = (String) dataMap.get("bankName");
			String accountNo1 = (String) dataMap.get("accountNo");
			String accountName1 = (String) dataMap.get("accountName");
			String ecNo1 = (String) dataMap.get("ecNo");
			String id = (String) dataMap.get("id");
			
			result.putExtra("bankCode", bankCode1);
			result.putExtra("bankName", bankName1);
			result.putExtra("accountNo", accountNo1);
			result.putExtra("accountName", accountName1);
			result.putExtra("id", id);
			result.putExtra("ecNo", ecNo1);
		
			
		}
		
		return null;
	
	}
	
	protected void finish(ApiResult result){
		
		super.onPostExecute(result);
		
		dialog.dismiss();
		
		// Passes the field, not the parameter, because doInBackground returns null.
		activity.onAddResult(this.result);
		
	}
	

	@Override
	protected void onPreExecute() {
		
		super.onPreExecute();
		
		dialog.show();
		
	}
	
	@Override
	protected Object doInBackground(Object... params) {
			
			// Each argument must be a String and at least five are required, otherwise the cast or
			// the index throws.
			String[] args = new String[5];
			
			for(int i=0; i<args.length; i++){
				
				args[i] = (String)params[i];
			}
			
			return addBankInfo(args);
	}
	

	@Override
	protected void onPostExecute(Object result) {
		
		finish((ApiResult) result);
		
	}

}

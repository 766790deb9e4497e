/*
 * Fetches the bank list for a branch and reshapes it into a JSON array of name/code pairs for a
 * BestPayBankListCallback. doInBackground passes the branch number to loadBestPayBankList, which
 * stores the response in the result field and attaches the array as its payload on success. finish
 * then dismisses the dialog and hands the field to the callback.
 */
package com.daldetro.ebz.policy.task2;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.policy.entity.model.ArrayHolder;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BestPayBankListTask extends AsyncTask{
	
	private BestPayBankListCallback callback;
	private RatingDialog dialog;
	private ApiResult result = new ApiResult();
	
	public BestPayBankListTask(Context context,BestPayBankListCallback callback){
		
		dialog = new RatingDialog(context);
		this.callback = callback;
		
	}
	
	@SuppressWarnings("unchecked")
	protected ApiResult loadBestPayBankList(String...params){
		
		String branchNo = params[0];
		
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("branchNo", branchNo);
		
		try {
			
			result = RequestHelper.request("mobile/business/bank.do?method=queryBestPayBankList", data);
		
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		
		// A failed or null response goes to the callback unchanged, with no payload set.
		if(result == null || !result.isSuccess()){
			
			
		}else{
			
			// The response data must hold a "bankList" entry of maps with String "name" and "code"
			// values.
			HashMap<String, Object> dataMap = new HashMap<String, Object>();
			dataMap = (HashMap<String, Object>) result.getData();
			
			List<HashMap<String, Object>> listStr = new ArrayList<HashMap<String, Object>>();
			listStr = (List<HashMap<String, Object>>) dataMap.get("bankList");
			
			JSONArray bankArray = new JSONArray();
			
			// For example, an entry with name "A" and code "01" becomes {"name":"A","code":"01"};
			// any other keys are dropped.
			for(int i=0;i<listStr.size();i++){
				
				HashMap<String, Object> strMap = new HashMap<String, Object>();
				strMap = listStr.get(i);
				
				String name = (String) strMap.get("name");
				String code = (String) strMap.get("code");
				
				JSONObject jsonObject = new JSONObject();
				
				try {
					jsonObject.put("name", name);
					jsonObject.put("code", code);
				} catch (JSONException e) {
					// A put failure is printed and the object is still appended, possibly missing
					// a key.
					e.printStackTrace();
				}
				bankArray.put(jsonObject);
			}
			
			ArrayHolder arrayHolder = new ArrayHolder(bankArray);
			result.setPayload(arrayHolder);
		}
		
		return null;
	}
	
	protected void finish(ApiResult result){
		
		super.onPostExecute(result);
		
		dialog.dismiss();
		
		// Uses the field because doInBackground returns null.
		callback.onResult(this.result);
		
	}
	
	@Override
	protected void onPreExecute() {
		
		super.onPreExecute();
		
		dialog.show();
		
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		
		// Only the first argument is read, and it must be a String.
		String[] args = new String[1];
		
		for(int i=0; i<args.length; i++){
			
			args[i] = (String)params[i];
		}
		
		return loadBestPayBankList(args);
		
	}
	
	@Override
	protected void onPostExecute(Object result) {
		
		finish((ApiResult) result);
		
	}

}

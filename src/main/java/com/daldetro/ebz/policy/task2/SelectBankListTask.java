/*
 * Loads a selectable bank list for a branch and hands a SelectBankListCallback an ApiResult whose
 * payload wraps a JSON array of name/code pairs. loadBankList runs on the worker thread and fills
 * the result field, and finish dismisses the dialog and passes the field on. Apart from the
 * endpoint and the extra field read per entry, it follows the same steps as BestPayBankListTask.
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

public class SelectBankListTask extends AsyncTask{
	
	private SelectBankListCallback callback;
	private RatingDialog dialog;
	private ApiResult result = new ApiResult();
	
	public SelectBankListTask(Context context,SelectBankListCallback callback){
		
		dialog = new RatingDialog(context);
		this.callback = callback;
		
	}
	
	@SuppressWarnings("unchecked")
	protected ApiResult loadBankList(String... params){
		
		String branchNo = params[0];
		
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("branchNo", branchNo);
		
		try {
			
			result = RequestHelper.request("mobile/business/bank.do?method=querySelectBankList", data);
		
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		
		// No payload is attached on failure; the callback gets the failed or null result as is.
		if(result == null || !result.isSuccess()){
			
			
		}else{
			
			HashMap<String, Object> dataMap = new HashMap<String, Object>();
			// Requires a "bankList" list of maps whose values are Strings.
			dataMap = (HashMap<String, Object>) result.getData();
			
			List<HashMap<String, Object>> listStr = new ArrayList<HashMap<String, Object>>();
			listStr = (List<HashMap<String, Object>>) dataMap.get("bankList");
			
			JSONArray bankArray = new JSONArray();
			
			for(int i=0;i<listStr.size();i++){
				
				HashMap<String, Object> strMap = new HashMap<String, Object>();
				strMap = listStr.get(i);
				
				String name = (String) strMap.get("name");
				String code = (String) strMap.get("code");
				// Read per entry but not copied into the JSON object, which holds only name and
				// code.
				String brNo = (String) strMap.get("branchNo");
			
				JSONObject jsonObject = new JSONObject();
				
				try {
					jsonObject.put("name", name);
					jsonObject.put("code", code);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Entries keep server order, so index i of the array matches index i of bankList.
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
		
		// The field is passed since doInBackground returns null.
		callback.onResult(this.result);
		
	}
	
	@Override
	protected void onPreExecute() {
		
		super.onPreExecute();
		
		dialog.show();
		
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		
		// Reads one String argument and ignores any others.
		String[] args = new String[1];
		
		for(int i=0; i<args.length; i++){
			
			args[i] = (String)params[i];
		}
		
		return loadBankList(args);
		
	}
	
	@Override
	protected void onPostExecute(Object result) {
		
		finish((ApiResult) result);
		
	}

}

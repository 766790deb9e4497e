/*
 * Fetches the bank list from the server on a background thread, caches it in AppContext as a JSON
 * array of name/code objects, and passes the response to an optional ResultCallback. The raw
 * AsyncTask overrides only cast their Object arguments and forward to loadBankList, showResult and
 * updateProgress. A RatingDialog is shown in onPreExecute and dismissed in showResult, so it stays
 * up for the whole request.
 */
package com.daldetro.ebz.common.task;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 银行列表 */
public class BankListTask extends AsyncTask {
	
	/**
	 * Holds the latest response; loadBankList overwrites it and showResult hands it to the
	 * callback.
	 */
	private ApiResult result = new ApiResult();
	private RatingDialog progressDialog;
	private ResultCallback callback;
	
	/** 构造函数 */
	public BankListTask( Context context, ResultCallback callback) {
		this.callback = callback;
		progressDialog = new RatingDialog(context);
	}
	
	/** 构造函数 */
	public BankListTask( Context context) {
		progressDialog = new RatingDialog(context);
	}
	
	/**
	 * The params are ignored and the request is sent with no parameters. An IOException becomes a
	 * network-error result instead of propagating.
	 */
	protected ApiResult loadBankList(String...params) {
		
		try 
		{
			result = RequestHelper.request("mobile/common/bank.do?method=queryBankList", null);
		}
		catch(IOException e) 
		{
			result = RequestHelper.createNetworkError();
		}
		
		if(result != null && result.isSuccess())
		{
			List list = (List) result.getData().get("bankList");
			JSONArray jsa = new JSONArray();
			
			// A missing or empty bankList leaves the list already cached in AppContext unchanged.
			if(list != null && list.size() > 0)
			{
				for(int i = 0; i < list.size(); i++)
				{
					JSONObject json = new JSONObject();
					try {
						// Each entry is read as a map and only its name and code are copied, so an
						// entry with name X and code Y is cached as {"name":X,"code":Y}.
						json.put("name", (String) ((HashMap)list.get(i)).get("name"));
						json.put("code", (String) ((HashMap)list.get(i)).get("code"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					jsa.put(json);
				}
				
				AppContext.setBankList(jsa);
			}
		}
		
		return result;
	}
	
	protected void showResult(ApiResult response){
		
		super.onPostExecute(response);
		progressDialog.dismiss();
		
		// The single-argument constructor leaves callback null; in that case the response only
		// refreshes the cache.
		if(callback != null)
		{
			callback.onResult(result);
		}
	}
	
	protected void updateProgress(Integer...values) {
		super.onProgressUpdate(values);
	}
	
	@Override
	protected Object doInBackground(Object...params) {

		// Every execute argument must be a String, or this cast throws ClassCastException.
		String[] args = new String[params.length];
		for(int i = 0; i < args.length; i++)
		{
			args[i] =(String) params[i];
		}
		
		return this.loadBankList(args);
	}

	@Override
	protected void onPostExecute(Object result) {
		
		ApiResult ar = (ApiResult)result;
		this.showResult(ar);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}

	@Override
	protected void onProgressUpdate(Object...values) {
		Integer[] args = new Integer[values.length];
		for(int i = 0; i < args.length; i++)
		{
			args[i] =(Integer) values[i];
		}
		
		this.updateProgress(args);
	}
	
}

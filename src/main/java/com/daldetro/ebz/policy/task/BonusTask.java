/*
 * Fetches one page of bonus records for a policy on a background thread and hands the parsed
 * result to the bonus detail screen. A call to execute(polNo, startRecord, branchNo) reaches
 * doInBackground, which converts the arguments to strings and passes them to loadBonus. loadBonus
 * posts them, turns each entry of the returned list into a ContactInfo, and attaches that list and
 * the paging extras to the ApiResult. onPostExecute then forwards the result, or null, to the
 * activity's onQueryResult.
 */
package com.daldetro.ebz.policy.task;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.policy.entity.ContactInfo;
import com.daldetro.ebz.ui.policy.PolicyDetailTypeBonusActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BonusTask extends AsyncTask{
	private PolicyDetailTypeBonusActivity activity;
	private List<ContactInfo> bonusList=new ArrayList<ContactInfo>();
	public BonusTask(PolicyDetailTypeBonusActivity activity){
		this.activity = activity;
	}
	
	/**
	 * Expects params in the order policy number, start record, branch number; fewer than three
	 * makes the index access throw ArrayIndexOutOfBoundsException.
	 */
	protected ApiResult loadBonus(String...params){
		ApiResult result = null;
		
		Map<String, Object> postData = new HashMap<String, Object>();
		
		postData.put("polNo", params[0]);
		postData.put("startRecord", params[1]);
		postData.put("branchNo", params[2]);
		try {		
			result = RequestHelper.request("mobile/business/policyQuery.do?method=queryHongliInfo",postData );			
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		if (result == null)
			return null;
		if (result.isSuccess()) {
			Map<String, Object> resultData=result.getData();
			List list=(List) resultData.get("list");
			String hasMore=(String)resultData.get("hasMore");
			String pageSize=(String)resultData.get("pageSize");

			List<ContactInfo> listContactInfo=new ArrayList<ContactInfo>();
			for(int i = 0;i<list.size();i++){ 
				String amount =(String) ((HashMap)list.get(i)).get("amount"); 
				String createDate =(String) ((HashMap)list.get(i)).get("createDate"); 
				String divType =(String) ((HashMap)list.get(i)).get("divType"); 
				String polEffDate =(String) ((HashMap)list.get(i)).get("polEffDate"); 
				String year =(String) ((HashMap)list.get(i)).get("year");
				ContactInfo bonus=new ContactInfo(amount, createDate, divType, 
						polEffDate, year);
				listContactInfo.add(bonus);
			}
			result.setPayload(listContactInfo);
			// This extra holds the next start record: the server pageSize plus the requested
			// start, so "10" and "20" give "30". Both values must parse as decimal integers, or
			// Integer.parseInt throws NumberFormatException.
			result.putExtra("pageSize", String.valueOf(Integer.parseInt(pageSize)+Integer.parseInt(params[1])));
			result.putExtra("hasMore", hasMore);
		} 
		return result;
	}
	
	protected void showResult(ApiResult result) {
		super.onPostExecute(result);
		activity.onQueryResult(result);
	}

	protected void updateProgress(Integer... values) {
		super.onProgressUpdate(values);
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		// Arrays.copyOf with String[].class throws ArrayStoreException if any argument is not a
		// String, before any request is sent.
		return loadBonus(java.util.Arrays.copyOf(params, params.length, String[].class));
	}
	
	@Override
	protected void onPostExecute(Object result) {
		showResult((ApiResult) result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected void onProgressUpdate(Object... values) {
		updateProgress((Integer[])values);
		
	}
}

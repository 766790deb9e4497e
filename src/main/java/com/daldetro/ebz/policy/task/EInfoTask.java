/*
 * Fetches one page of EInfoItem records for a policy in the background and passes the result to
 * the activity without showing any dialog. Arguments flow from execute(polNo, startRecord,
 * branchNo) through doInBackground into loadEInfo. loadEInfo posts them, builds an EInfoItem from
 * each returned entry's order, type, typeName, date, accountNo and amount, and adds paging extras.
 * onPostExecute then hands the ApiResult to the activity's onDataLoaded.
 */
package com.daldetro.ebz.policy.task;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.policy.entity.EInfoItem;
import com.daldetro.ebz.ui.policy.PolicyDetailEInfoActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EInfoTask extends AsyncTask{
	private PolicyDetailEInfoActivity activity;
	
	public EInfoTask(PolicyDetailEInfoActivity activity){
		this.activity=activity;
	}
	/**
	 * Unlike the tasks that show a dialog, this one keeps no fields for its inputs and builds a
	 * fresh list on each call. A result that is not a success is returned without a payload or
	 * extras.
	 */
	protected ApiResult loadEInfo(String...params){
			
			ApiResult result = null;
								
			Map<String, Object> postData = new HashMap<String, Object>();
			
			postData.put("polNo", params[0]);
			postData.put("startRecord", params[1]);
			postData.put("branchNo", params[2]);
			try {		
				result = RequestHelper.request("mobile/business/policyQuery.do?method=queryEInfo",postData );			
			} catch (IOException e) {
				result = RequestHelper.createNetworkError();
			}
			if (result == null)
				return null;
			if (result.isSuccess()) {
				
				Map<String, Object> resultData=result.getData();
				// On success the response must carry list and a numeric pageSize; a missing list
				// makes list.size() throw NullPointerException.
				List list=(List) resultData.get("list");
				String hasMore=(String)resultData.get("hasMore");
				String pageSize=(String)resultData.get("pageSize");
				List<EInfoItem> itemsList=new ArrayList<EInfoItem>();
				
								
			for(int i = 0;i<list.size();i++){ 
				
				String order =(String) ((HashMap)list.get(i)).get("order"); 
				String type =(String) ((HashMap)list.get(i)).get("type"); 
				String typeName =(String) ((HashMap)list.get(i)).get("typeName"); 
				String date =(String) ((HashMap)list.get(i)).get("date"); 
				String accountNo =(String) ((HashMap)list.get(i)).get("accountNo"); 
				String amount =(String) ((HashMap)list.get(i)).get("amount"); 
				
				EInfoItem eInfoItem = new EInfoItem(order, type, typeName, date, accountNo, amount);
				itemsList.add(eInfoItem);
			}
			result.setPayload(itemsList);
			// For example, a request starting at "40" with pageSize "20" stores "60" as the next
			// start record.
			result.putExtra("pageSize", String.valueOf(Integer.parseInt(pageSize)+Integer.parseInt(params[1])));
			result.putExtra("hasMore", hasMore);
			
			}
			
			return result;
		}
		
		protected void showResult(ApiResult result) {
			super.onPostExecute(result);
			activity.onDataLoaded(result);
		}

		protected void updateProgress(Integer... values) {
			super.onProgressUpdate(values);
		}
	@Override
	protected Object doInBackground(Object... params) {
		return loadEInfo(java.util.Arrays.copyOf(params, params.length, String[].class));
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

/*
 * Loads one page of fund transaction records for a policy within a date range and shows a loading
 * dialog while the request runs. The constructor builds the dialog from the activity, and
 * onPreExecute shows it on the UI thread. doInBackground passes the five string arguments to
 * loadDealInfo, which records them in fields, posts them, maps each returned entry to a
 * PolicyAddendum and attaches the list and paging extras. showResult dismisses the dialog and then
 * gives the result to the activity's onDataLoaded.
 */
package com.daldetro.ebz.policy.task;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.policy.entity.PolicyAddendum;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.PolicyDealInfoActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DealInfoTask extends AsyncTask{
	private PolicyDealInfoActivity activity;
	private RatingDialog progressDialog;
	private String policyNo;
	private String startRecord;
	private String startDate;
	private String endDate;
	/**
	 * Parsed records are appended to this field, and this same list becomes the payload, so its
	 * contents come from this task instance's own run.
	 */
	private List<PolicyAddendum> dealList=new ArrayList<PolicyAddendum>();
	public DealInfoTask(PolicyDealInfoActivity activity){
		this.activity = activity;
		this.progressDialog = DialogUtils.createLoadingDialog(activity, null);
	}
	
	/**
	 * Params come in the order policy number, start record, start date, end date, branch number.
	 * startRecord is kept in a field because the paging extra below reuses it.
	 */
	protected ApiResult loadDealInfo(String...params){
		ApiResult result = null;
		
		policyNo=params[0];
		startRecord = params[1];
		startDate = params[2];
		endDate = params[3];
		String branchNo = params[4];	
		Map<String, Object> postData = new HashMap<String, Object>();
		
		postData.put("polNo", policyNo);
		postData.put("branchNo", branchNo);
		postData.put("startRecord", startRecord);
		postData.put("startDate", startDate);
		postData.put("endDate", endDate);
		try {		
			result = RequestHelper.request("mobile/business/toulian.do?method=queryDealInfo",postData );			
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
			for(int i = 0;i<list.size();i++){ 
				String claimNo =(String) ((HashMap)list.get(i)).get("claimNo"); 
				String dealAmount =(String) ((HashMap)list.get(i)).get("dealAmount"); 
				String dealDate =(String) ((HashMap)list.get(i)).get("dealDate"); 
				String dealPrice =(String) ((HashMap)list.get(i)).get("dealPrice"); 
				String edrNo =(String) ((HashMap)list.get(i)).get("edrNo"); 
				String fundCode =(String) ((HashMap)list.get(i)).get("fundCode"); 
				String fundName =(String) ((HashMap)list.get(i)).get("fundName"); 
				String reason =(String) ((HashMap)list.get(i)).get("reason"); 
				String type =(String) ((HashMap)list.get(i)).get("type"); 
				String dealUnit = (String) ((HashMap)list.get(i)).get("dealUnit");
				// dealUnit is read last but passed fifth, right after dealPrice; keep that
				// position if this constructor call is edited.
				PolicyAddendum deal=new PolicyAddendum(claimNo, dealAmount, dealDate, 
						dealPrice, dealUnit, edrNo, fundCode, fundName, reason, type);
				dealList.add(deal);
			}
			result.setPayload(dealList);
			// This gives the next start record: for example, pageSize "10" with startRecord "0"
			// gives "10".
			result.putExtra("pageSize", String.valueOf(Integer.parseInt(pageSize)+Integer.parseInt(startRecord)));
			result.putExtra("hasMore", hasMore);
		} 
		return result;
	}
	
	protected void showResult(ApiResult result) {
		super.onPostExecute(result);
		// This runs on the UI thread after doInBackground, so the dialog closes before the
		// activity sees the result.
		progressDialog.dismiss();
		activity.onDataLoaded(result);
	}

	protected void updateProgress(Integer... values) {
		super.onProgressUpdate(values);
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return loadDealInfo(java.util.Arrays.copyOf(params, params.length, String[].class));
	}
	
	@Override
	protected void onPostExecute(Object result) {
		showResult((ApiResult) result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		this.progressDialog.show();
	}
	
	@Override
	protected void onProgressUpdate(Object... values) {
		updateProgress((Integer[])values);
		
	}
}

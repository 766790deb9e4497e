/*
 * Loads one page of policy flow records between two dates and keeps a loading dialog visible while
 * it runs. The dialog is created in the constructor and shown in onPreExecute. doInBackground
 * forwards five string arguments to loadFlowInfo, which posts them, converts each returned entry
 * into a PolicyContactInfo appended to the flowList field, and adds paging extras. showResult
 * gives the result to the activity's onQueryResult first and dismisses the dialog after.
 */
package com.daldetro.ebz.policy.task;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.policy.entity.PolicyContactInfo;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.PolicyFlowInfoActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlowInfoTask extends AsyncTask{
	private PolicyFlowInfoActivity activity;
	private RatingDialog progressDialog;
	private String policyNo;
	private String startRecord;
	private String startDate;
	private String endDate;
	private List<PolicyContactInfo> flowList=new ArrayList<PolicyContactInfo>();
	public FlowInfoTask(PolicyFlowInfoActivity activity){
		this.activity = activity;
		this.progressDialog = DialogUtils.createLoadingDialog(activity, null);
	}
	
	/**
	 * Expects policy number, start record, start date, end date and branch number in that order;
	 * the first four are also stored in fields.
	 */
	protected ApiResult loadFlowInfo(String...params){
		ApiResult result = null;		
		policyNo=params[0];
		startRecord = params[1];
		startDate = params[2];
		endDate = params[3];	
		String branchNo=params[4];
		Map<String, Object> postData = new HashMap<String, Object>();		
		postData.put("polNo", policyNo);		
		postData.put("branchNo", branchNo);
		postData.put("startRecord", startRecord);
		postData.put("startDate", startDate);
		postData.put("endDate", endDate);		
		try {		
			result = RequestHelper.request("mobile/business/toulian.do?method=queryFlowInfo",postData );			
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
				String createDate =(String) ((HashMap)list.get(i)).get("createDate"); 
				String flowAmount = (String) ((HashMap)list.get(i)).get("flowAmount");
				String flowDate = (String) ((HashMap)list.get(i)).get("flowDate");
				String flowItem =(String) ((HashMap)list.get(i)).get("flowItem"); 
				String flowNo =(String) ((HashMap)list.get(i)).get("flowNo"); 
				String polNo =(String) ((HashMap)list.get(i)).get("polNo"); 
				String claimNo =(String) ((HashMap)list.get(i)).get("claimNo"); 
								
				PolicyContactInfo flow=new PolicyContactInfo(createDate, flowAmount, flowDate, 
						flowItem, flowNo, claimNo);
				flowList.add(flow);
			}
			result.setPayload(flowList);
			// This uses the stored startRecord field: pageSize "15" with startRecord "15" produces
			// "30" for the next request.
			result.putExtra("pageSize", String.valueOf(Integer.parseInt(pageSize)+Integer.parseInt(startRecord)));
			result.putExtra("hasMore", hasMore);
		} 
		return result;
	}
	
	protected void showResult(ApiResult result) {
		super.onPostExecute(result);
		// The order differs from DealInfoTask: the activity is notified while the dialog is still
		// showing, and the dialog is dismissed afterwards.
		activity.onQueryResult(result);
		progressDialog.dismiss();
	}

	protected void updateProgress(Integer... values) {
		super.onProgressUpdate(values);
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return loadFlowInfo(java.util.Arrays.copyOf(params, params.length, String[].class));
	}
	
	@Override
	protected void onPostExecute(Object result) {
		showResult((ApiResult) result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// show() runs on the UI thread before doInBackground starts, so the dialog stays up for
		// the whole request.
		this.progressDialog.show();
	}
	
	@Override
	protected void onProgressUpdate(Object... values) {
		updateProgress((Integer[])values);
		
	}
}

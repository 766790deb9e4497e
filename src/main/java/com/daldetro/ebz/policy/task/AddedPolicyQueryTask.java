/*
 * Queries the added policies of one policy for a branch and stores them in SessionData as
 * PolicyDetail2 objects. onPreExecute shows a progress dialog; doInBackground posts polNo and
 * branchNo and converts each returned map; onPostExecute dismisses the dialog and passes the
 * result field to the ResultCallback. That field, not the background return value, carries the
 * outcome, because doInBackground returns null on every path.
 */
package com.daldetro.ebz.policy.task;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.policy.entity.PolicyDetail2;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 加保保单查询
 */
public class AddedPolicyQueryTask extends AsyncTask<String, Integer, ApiResult>{
	private RatingDialog progressDialog;
	private ApiResult result=new ApiResult();
	private ResultCallback callback;
	
	public AddedPolicyQueryTask(Context context,ResultCallback callback){
		progressDialog = new RatingDialog(context);
		this.callback = callback;
	}
	
	@Override
	protected ApiResult doInBackground(String... params) {
		Map<String,Object> parameterMap=new HashMap<String,Object>();
		
	
		// params must hold polNo then branchNo; with fewer than two entries this throws
		// ArrayIndexOutOfBoundsException.
		String polNo=params[0];
		String branchNo=params[1];
		
		parameterMap.put("polNo", polNo);
		parameterMap.put("branchNo", branchNo);
		
		try {
			result = RequestHelper.request("mobile/business/policyQuery.do?method=queryAddedPolList", parameterMap);
		} catch (IOException e) {
			// A network failure becomes an error result rather than an exception, so the callback
			// still runs.
			result=RequestHelper.createNetworkError();
		}
		
		if(result!=null && result.isSuccess()){
			// Expects a list of string maps under addedPolicys; if the key is missing, get gives
			// null and the size call below throws.
			ArrayList<HashMap<String, String>> policys = (ArrayList<HashMap<String, String>>) result.getData().get("addedPolicys");
			
			List<PolicyDetail2> items = new ArrayList<>(); 
			for(int i=0;i<policys.size();i++){
				String divType = policys.get(i).get("divType");
				String duration = policys.get(i).get("duration");
				String effDate = policys.get(i).get("effDate");
				String faceAmount = policys.get(i).get("faceAmount");
				String nextPayDate = policys.get(i).get("nextPayDate");
				String paymentAmount = policys.get(i).get("paymentAmount");
				String polCode = policys.get(i).get("polCode");
				String polName = policys.get(i).get("polName");
				String polNo1 = policys.get(i).get("polNo");
				String polStatus = policys.get(i).get("polStatus");
				// Only polStatus is defaulted to an empty string when absent; every other field
				// can reach PolicyDetail2 as null.
				if(policys.get(i).get("polStatus") == null){
					polStatus = "";
				}
				String polStatusName = policys.get(i).get("polStatusName");
				String province = policys.get(i).get("province");
				String termCode = policys.get(i).get("termCode");
				String termDate = policys.get(i).get("termDate");
				
				items.add(new PolicyDetail2(divType,duration,effDate,faceAmount,nextPayDate,paymentAmount,
						polCode,polName,polNo1,polStatus,polStatusName,province,termCode,termDate));
			}
			// setLoans is called only on success, so a failed query leaves the session untouched.
			SessionData.setLoans(items);
			
			return null;
		}else{
			return null;
		}
		
	}
	
	@Override
	protected void onPostExecute(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		callback.onResult(this.result);
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}
	
}

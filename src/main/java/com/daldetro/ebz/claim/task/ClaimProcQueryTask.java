/*
 * Looks up the process details of one claim case on a background thread and stores the reply in
 * CaseInfoHolder. The case number comes from PolicyCache, picked by an index and a list type given
 * as execute arguments. A dialog is shown in onPreExecute and dismissed in deliverResult, which
 * hands the result field to the listener. Screens reading CaseInfoHolder rely on this task having
 * finished first.
 */
package com.daldetro.ebz.claim.task;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.claim.model.CaseInfoHolder;
import com.daldetro.ebz.claim.model.PolicyCache;
import com.daldetro.ebz.claim.model.PolicyDetail2;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * background dealing for api invocation.
 * 
 *
 */
public class ClaimProcQueryTask extends AsyncTask<String, Void, ApiResult>{

	private Context context;
	private RatingDialog dialog;
	private ClaimProcListener listener;
	/**
	 * Replaced by the response or the network-error result; this field, not the null background
	 * return value, reaches the listener.
	 */
	private ApiResult result = new ApiResult();
	
	/**
	 * The dialog is made here and shown only once the task runs.
	 */
	public ClaimProcQueryTask(Context context,ClaimProcListener listener){
		this.context = context;
		this.dialog = new RatingDialog(context);
		this.listener = listener;
	}
	
	/**
	 * query processing info
	 * @input  list index, list type ("yes" or "no")
	 */
	protected ApiResult queryProcInfo(String... inputs) {
		Map<String, Object> params = new HashMap<String,Object>();
		// inputs[0] must parse as an int and be a valid index into the chosen cache list, or
		// parsing or the list lookup throws.
		int index = Integer.parseInt(inputs[0]);
		String type=inputs[1];
		String caseNo=null;
		// "yes" picks the main policy list and "no" the pending one; any other type leaves caseNo
		// null, and null is then sent as unCpnstNo.
		if(type.equals("yes"))
			caseNo=PolicyCache.getPolicies().get(index).getPolicyNo();
		else if(type.equals("no"))
			caseNo=PolicyCache.getPendingPolicies().get(index).getPolicyNo();
		else
			caseNo=null;
		params.put("unCpnstNo", caseNo);
		// Every filter except the case number is sent empty, with query mode "3".
		params.put("cntrNo", "");
		params.put("opsnName", "");
		params.put("opsnSex", "");
		params.put("opsnBirthDate", "");
		params.put("opsnIdType", "");
		params.put("opsnIdNo", "");
		params.put("qryMode", "3");
		params.put("startDate", "");
		params.put("endDate", "");
		try {
			result = RequestHelper.request("mobile/claim/claimQuery.do?method=queryCpnstProcInfo",params);
		} catch (IOException e) {
			// A network failure becomes a network-error result for the listener.
			result = RequestHelper.createNetworkError();
		}
		if(result!=null){
			if(result.isSuccess()){
				Map<String,Object> data = new HashMap<String,Object>();
				data = result.getData();
				List<HashMap<String,String>> procList = new ArrayList<HashMap<String,String>>();	
				procList = (List<HashMap<String, String>>) data.get("procList");
				// A successful response without procList skips the loop. Each entry overwrites the
				// holder, so only the last entry remains.
				for (int i=0; procList != null && i<procList.size();i++){
					String unCpnstNo = procList.get(i).get("unCpnstNo");
					String acceptBranchNo = procList.get(i).get("acceptBranchNo");
					String caserptDate = procList.get(i).get("caserptDate");
					String procStat = procList.get(i).get("procStat");
					String cpnstAmntSum = procList.get(i).get("cpnstAmntSum");
					String rptCompleteFlag = procList.get(i).get("rptCompleteFlag");
					String refuseReason = procList.get(i).get("refuseReason");
					String spmInfoFlag = procList.get(i).get("spmInfoFlag");
					String opsnName = procList.get(i).get("opsnName");
					String opsnSex = procList.get(i).get("opsnSex");
					String opsnBirthDate = procList.get(i).get("opsnBirthDate");
					String opsnIdType = procList.get(i).get("opsnIdType");
					String opsnIdNo = procList.get(i).get("opsnIdNo");
					String occurTime = procList.get(i).get("occurTime");						
					String occurCntyNo = procList.get(i).get("occurCntyNo");						
					String occurPlaceNo = procList.get(i).get("occurPlaceNo");						
					String occurPlace = procList.get(i).get("occurPlace");						
					String occurCourse = procList.get(i).get("occurCourse");
					String occur1clsCode = procList.get(i).get("occur1clsCode");						
					String occur2clsCode = procList.get(i).get("occur2clsCode");						
					String occur3clsCode = procList.get(i).get("occur3clsCode");						
					String occur4clsCode = procList.get(i).get("occur4clsCode");						
					String occurResultTime = procList.get(i).get("occurResultTime");	
					String occurResultCode = procList.get(i).get("occurResultCode");						
					String claimerName = procList.get(i).get("claimerName");						
					String claimerSex = procList.get(i).get("claimerSex");
					String claimerIdType = procList.get(i).get("claimerIdType");
					String claimerIdNo = procList.get(i).get("claimerIdNo");
					String claimerRtOpsn = procList.get(i).get("claimerRtOpsn");
					String claimerMobile = procList.get(i).get("claimerMobile");
					String claimerTel = procList.get(i).get("claimerTel");
					String claimerEmail = procList.get(i).get("claimerEmail");
					String claimerAddress = procList.get(i).get("claimerAddress");	
					String claimerPostCode = procList.get(i).get("claimerPostCode");
					String claimerMessageFlag = procList.get(i).get("claimerMessageFlag");
					String cntrNum = procList.get(i).get("cntrNum");
					
					// Holder fields get the values in exactly these pairings, such as procStat as
					// the insured name, opsnBirthDate as the id number and cpnstAmntSum as the
					// phone; readers of CaseInfoHolder must follow this mapping.
					CaseInfoHolder.setInsuredName(procStat);
					CaseInfoHolder.setCaseNo(unCpnstNo);
					CaseInfoHolder.setApplicant(opsnName);
					CaseInfoHolder.setIdNo(opsnBirthDate);
					CaseInfoHolder.setPhone(cpnstAmntSum);
					CaseInfoHolder.setAgent(refuseReason);
				}
			}
		}
		
		// Always returns null; the outcome is carried by the result field and CaseInfoHolder.
		return null;
	}

	/**
	 * --执行结果返回到前台页面
	 */
	protected void deliverResult(ApiResult backgroundResult) {
		super.onPostExecute(backgroundResult);
		dialog.dismiss();
		listener.onResult(result);
	}

	
	/**
	 * Automatically executed in the background thread.
	 */
	@Override
	protected ApiResult doInBackground(String... params) {
		// inputs[0] is the list index as a string and inputs[1] is "yes" or "no".
		return queryProcInfo(params);
	}

	/**
	 * Automatically executed upon completion of doInBackground in the UI
	 * thread.
	 */
	@Override
	protected void onPostExecute(ApiResult result) {
		deliverResult(result);
	}

	/**
	 * Automatically executed in the UI thread before execution of
	 * doInBackground.
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Shows the dialog on the UI thread before the background query starts.
		dialog.show();
	}

}

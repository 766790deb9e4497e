/*
 * Submits the first step of a holder contact update for a policy and hands the result to the
 * activity's onVerifyResult. On success the response's modifyType, sendSmsResult and
 * sendEmailResult are packed into the result's payload. A loading dialog covers the call.
 */
package com.daldetro.ebz.policy.task;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.PolicyMtnHldCustInfoStepOneActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 第一步提交
 */
public class StepOneSubmitTask extends AsyncTask<String, Integer, ApiResult>{
	private PolicyMtnHldCustInfoStepOneActivity activity;
	private RatingDialog progressDialog;
	private String polNo;
	private String mobile;
	private String email;
	
	public StepOneSubmitTask(PolicyMtnHldCustInfoStepOneActivity activity){
		this.activity=activity;
		progressDialog = DialogUtils.createLoadingDialog(activity, null);
	}
	
	@Override
	protected ApiResult doInBackground(String... params) {
		// params order is polNo, mobile, email, custType, branchNo; fewer than five entries
		// throws.
		this.polNo=params[0];
		this.mobile=params[1];
		this.email=params[2];
		String custType=params[3];
		String branchNo=params[4];
		Map<String,Object> parameterMap=new HashMap<String,Object>();
		parameterMap.put("polNo", polNo);
		parameterMap.put("mobile", mobile);
		parameterMap.put("email", email);
		parameterMap.put("custType", custType);
		parameterMap.put("branchNo", branchNo);
		ApiResult result=null;
		try {
			result = RequestHelper.request("mobile/business/mtnCustInfo.do?method=mtnHldCustInfoStep1", parameterMap);
		} catch (IOException e) {
			// An IOException becomes a network error result, so the activity still gets a result.
			result=RequestHelper.createNetworkError();
		}
		if(result!=null){
			if(result.isSuccess()){
				Map<String,Object> responseData=result.getData();
				String modifyType=(String) responseData.get("modifyType");
				String mobileCode=(String) responseData.get("sendSmsResult");
				String emailCode=(String) responseData.get("sendEmailResult");
				// Payload order is fixed as modifyType, SMS result, email result; a missing key
				// leaves null in its slot.
				result.setPayload(new String[]{modifyType,mobileCode,emailCode});
			}
		}
		return result;
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		// A null result from the request is passed through unchanged.
		activity.onVerifyResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}
	
}

/*
 * Sends a mobile code and an email code for verification and reports the result to an optional
 * callback. The activity is used only to build the loading dialog, which is shown before the
 * request and dismissed after it.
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
 * 手机与邮箱验证
 */
public class VerifyContactTask extends AsyncTask<String, Integer, ApiResult>{
	private PolicyMtnHldCustInfoStepOneActivity activity;
	private RatingDialog progressDialog;
	private String mobileCode;
	private String emailCode;
	private VerifyContactCallback callback;
	
	public VerifyContactTask(PolicyMtnHldCustInfoStepOneActivity activity,VerifyContactCallback callback){
		this.activity=activity;
		progressDialog = DialogUtils.createLoadingDialog(activity, null);
		this.callback = callback;
	}
	
	@Override
	protected ApiResult doInBackground(String... params) {
		// params order is mobileCode, then emailCode.
		this.mobileCode=params[0];
		this.emailCode=params[1];
		Map<String,Object> parameterMap=new HashMap<String,Object>();
		parameterMap.put("mobileCode", mobileCode);
		parameterMap.put("emailCode", emailCode);
		ApiResult result=null;
		try {
			result = RequestHelper.request("mobile/business/mtnCustInfo.do?method=verifyMobileAndEmail", parameterMap);
		} catch (IOException e) {
			// Network failures arrive as an error result rather than an exception.
			result=RequestHelper.createNetworkError();
		}
		if(result!=null){
			result.isSuccess();
		}
		return result;
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		// A null callback is allowed; the dialog is still dismissed, but nothing is reported.
		if(callback!=null){
			this.callback.onResult(result);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}
	
}

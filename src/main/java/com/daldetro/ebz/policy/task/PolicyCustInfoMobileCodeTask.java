/*
 * Asks the server to send an SMS verification code to a mobile number and reports the outcome to
 * the code-entry activity. A rating dialog is shown in onPreExecute and dismissed after the
 * activity's handleSmsSendResult call. The response reaches the activity through the result field,
 * which handleResult reads instead of its parameter.
 */
package com.daldetro.ebz.policy.task;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.PolicyMtnHldCustInfoCodeActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 客户资料变更手机验证码请求
 */
public class PolicyCustInfoMobileCodeTask extends
		AsyncTask<String, Void, ApiResult> {

	private PolicyMtnHldCustInfoCodeActivity activity;
	private RatingDialog progressDialog;
	/**
	 * Starts as an empty ApiResult and is overwritten by each request. When the call throws
	 * IOException, it is overwritten with a network-error result.
	 */
	private ApiResult result = new ApiResult();

	public PolicyCustInfoMobileCodeTask(PolicyMtnHldCustInfoCodeActivity activity) {
		this.activity = activity;
		progressDialog = new RatingDialog(activity);
	}

	/**
	 * 请求手机号码的验证码
	 */
	protected ApiResult requestMobileCode(String... args) {

		// Only args[0], the mobile number, is used.
		String mobileNo = args[0];

		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("mobile", mobileNo);

		try {
			result = RequestHelper.request(
					"mobile/business/mtnCustInfo.do?method=mtnHldCustInfoMobileCode", paramMap);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		if(result!=null && result.isSuccess()){
			 result.getData();
		}
		
		return null;
	}

	protected void handleResult(ApiResult result) {
		super.onPostExecute(result);
		activity.handleSmsSendResult(this.result);
		progressDialog.dismiss();
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return requestMobileCode(params);
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		handleResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}

}

/*
 * Asks the server to send a verification SMS for the no-login policy detail query. A RatingDialog
 * is shown while the request runs, and a VerifyCodeCallback is notified afterwards. The outcome
 * travels through the result field, not through the doInBackground return value, which is always
 * null. deliverResult passes that field to the callback after dismissing the dialog.
 */
package com.daldetro.ebz.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SendVerifyCodeTask extends AsyncTask{
	private RatingDialog loadingDialog;
	private ApiResult result = new ApiResult();
	private VerifyCodeCallback callback;
	
	public SendVerifyCodeTask(Context context, VerifyCodeCallback callback){
		this.loadingDialog = new RatingDialog(context);
		this.callback = callback;
	}
	
	/**
	 * Only params[1] is read, as the mobile number, so callers must pass at least two strings, and
	 * params[0] is ignored. The operation name, label and SMS type are fixed for every call.
	 */
	protected ApiResult sendVerifyCode(String... params){
		Map<String, Object> arg = new HashMap<String,Object>();
		String smsOper = "免登陆-保单信息查询";
		String operationName = "NO-LOGIN-QUERY-POLICY-DETAIL";
		String smsType = "sms-003";
		String mobile = params[1];
		arg.put("smsOper", smsOper);
		arg.put("operationName", operationName);
		arg.put("smsType", smsType);
		arg.put("mobile", mobile);
		try {
			result = RequestHelper.request("mobile/vCode.do?method=sentVerifyCode", arg);
		} catch (IOException e) {
			// The field is set to the network-error result before returning, so the callback still
			// sees the failure.
			result = RequestHelper.createNetworkError();
			return null;
		}
		
		if(result == null){
			result = RequestHelper.createNetworkError();
		}else{
			if(result.isSuccess()){}
		}
		return null;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return sendVerifyCode((String[])params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		deliverResult((ApiResult)result);
	}
	
	protected void deliverResult(ApiResult result){
		super.onPostExecute(result);
		this.loadingDialog.dismiss();
		callback.onVerifyCodeSent(this.result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		this.loadingDialog.show();
	}

}

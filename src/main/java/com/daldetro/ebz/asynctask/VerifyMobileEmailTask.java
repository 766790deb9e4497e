/*
 * Checks a mobile code and an email code against the server and returns the ApiResult to an
 * optional VerifyResultCallback. The activity passed in is used only to build the loading dialog.
 * That dialog is shown before the request and dismissed on the main thread afterwards.
 */
package com.daldetro.ebz.asynctask;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.mianlogin.MianPolicyMtnHldCustInfoStepOneActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class VerifyMobileEmailTask extends AsyncTask{
	private MianPolicyMtnHldCustInfoStepOneActivity activity;
	private RatingDialog dialog;
	private String emailCode;
	private String mobileCode;
	private VerifyResultCallback listener;
	
	public VerifyMobileEmailTask(MianPolicyMtnHldCustInfoStepOneActivity activity, VerifyResultCallback listener){
		this.activity = activity;
		this.dialog = DialogUtils.createLoadingDialog(this.activity, null);
		this.listener = listener;
	}
	
	/**
	 * params[0] is the mobile code and params[1] the email code, and both go into the map as
	 * given.
	 */
	protected ApiResult verifyMobileAndEmail(String... params){
		ApiResult result = null;
		mobileCode = params[0];
		emailCode = params[1];
		
		Map<String,Object> mp = new HashMap<String,Object>();
		mp.put("mobileCode", mobileCode);
		mp.put("emailCode", emailCode);
		
		try {
			result = RequestHelper.request("mobile/business/mtnCustInfo.do?method=verifyMobileAndEmail", mp);
		} catch (IOException e) {
			// IOException is turned into the network-error result instead of ending the task with
			// an exception.
			result = RequestHelper.createNetworkError();
		}
		
		if (result != null) {
			if (result.isSuccess()) {
				
			}
		}
		return result;
		
	}
	
	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		dialog.dismiss();
		// A null listener is allowed: the dialog is still dismissed, and the result is then
		// dropped.
		if(listener!=null)
		{
			listener.onVerifyResult(result);
		}
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return verifyMobileAndEmail((String[])params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		deliverResult((ApiResult)result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		this.dialog.show();
	}
}

/*
 * Asks the server to send a password-reset verification code by email or SMS, with a dialog shown
 * while the request runs in the background. When the task finishes, the dialog is dismissed and
 * the SendVerifyCodeCallback receives the result field.
 */
package com.daldetro.ebz.recover;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SendVerifyCodeTask extends AsyncTask<String, Integer, ApiResult>{
	
	private RatingDialog dialog;
	
	private SendVerifyCodeCallback callback;
	
	public SendVerifyCodeTask(Context context, SendVerifyCodeCallback callback) {
		dialog = new RatingDialog(context);
		this.callback = callback;
	}
	
	private ApiResult result = new ApiResult();
	
	protected ApiResult sendVerifyCode(String... strings) {
		Map<String, Object> mapParameter = new HashMap<String, Object>();
		// Expects at least two arguments, type then account. The type must be "email" or "mobile",
		// otherwise the map stays empty; a null type throws NullPointerException.
		String type = strings[0];
		String account = strings[1];

		if (type.equals("email")) {
			mapParameter.put("mailOper", "重置密码");
			// This operationName matches the one CheckVerifyCodeTask sends for emailCode, which
			// ties the sent code to its later check.
			mapParameter.put("operationName", "RET-PWD-EMAIL-CODE");
			mapParameter.put("email", account);
			mapParameter.put("mailSubject", "重置密码邮件");
			mapParameter.put("mailType", "mail-006");
		} else if (type.equals("mobile")) {
			mapParameter.put("smsOper", "重置密码");
			mapParameter.put("operationName", "RET-PWD-MOBILE-CODE");
			// SMS requests carry a fixed sms type and the mobile account, with the same
			// operationName that CheckVerifyCodeTask uses for mobileCode.
			mapParameter.put("smsType", "sms-003");
			mapParameter.put("mobile", account);
		}

		try {
			result = RequestHelper.request("mobile/vCode.do?method=sentVerifyCode", mapParameter);
		} catch (IOException e) {
			// the error is kept in the field, which is what the callback receives
			result = RequestHelper.createNetworkError();
			return null;
		}

		if (result == null) {
			result = RequestHelper.createNetworkError();
			return null;
		}

		if (result.isSuccess()) {
		}

		return result;
	}
	
	@Override
	protected void onPreExecute(){
		super.onPreExecute();
		
		dialog.show();
	}
	
	protected void handleResult(ApiResult result){
		super.onPostExecute(result);
		
		dialog.dismiss();
		
		callback.onResult(this.result);
	}

	@Override
	protected ApiResult doInBackground(String... strings) {
		return sendVerifyCode(strings);
	}
	
	@Override
	protected void onPostExecute(ApiResult result) {
		handleResult(result);
	}
}

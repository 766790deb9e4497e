/*
 * Asks the server to send a device-binding verification SMS to a mobile number and reports back
 * through SendDeviceBindSmsCallback. sendDeviceBindSms sends the mobile number together with fixed
 * operation, SMS-operation and SMS-type values. It stores the reply, or a network-error result, in
 * the result field and returns null. The callback receives that field, and then the progress
 * dialog shown in onPreExecute is dismissed.
 */
package com.daldetro.ebz.asynctask;

import android.app.Activity;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 设备绑定发送短信
 *
 */
public class SendDeviceBindSmsTask extends AsyncTask{

	private Activity activity;
	private RatingDialog progressDialog;
	private ApiResult result = new ApiResult();
	private SendDeviceBindSmsCallback callback;
	
	public SendDeviceBindSmsTask(Activity activity,SendDeviceBindSmsCallback callback){
		this.activity=activity;
		this.callback=callback;
		progressDialog = new RatingDialog(activity);
	}
	
	protected ApiResult sendDeviceBindSms(String... args){
		// An empty argument array throws ArrayIndexOutOfBoundsException here.
		String mobile=args[0];
		
		Map<String, Object> paramMap=new HashMap<String, Object>();
		paramMap.put("mobile", mobile);
		paramMap.put("smsOper", "\u8bbe\u5907\u7ed1\u5b9a");//设备绑定
		// This is the same operation name that DeviceBindVerifyTask sends when the code is
		// checked.
		paramMap.put("operationName", "DEVICE-BINDED");
		paramMap.put("smsType", "sms-003");//短信类型：设备绑定短信
		
		try {
			result= RequestHelper.request("/mobile/vCode.do?method=sentVerifyCode", paramMap);
		} catch (IOException e) {
			result=RequestHelper.createNetworkError();
		}
		if(result!=null&&result.isSuccess()){
			Map<String, Object> infoMap=result.getData();
			
		}
		return null;
	}
	
	/**
	 * Deliver result to callback
	 * @param result
	 */
	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		// The field is delivered because the parameter is the null returned from the background
		// step.
		this.callback.onResult(this.result);
		progressDialog.dismiss();

	}
	
	@Override
	protected Object doInBackground(Object... params) {
		// Arrays.copyOf builds a real String[] whatever array type execute received; an element
		// that is not a String throws ArrayStoreException.
		return sendDeviceBindSms(java.util.Arrays.copyOf(params, params.length, String[].class));
	}
	
	@Override
	protected void onPostExecute(Object result) {
		deliverResult((ApiResult) result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}
}

/*
 * Requests an SMS verification code for a mobile number during policy customer-info maintenance
 * and reports to MianPolicyMtnHldCustInfoCodeActivity. requestMobileCode stores the reply, or a
 * network-error result, in the result field and returns null on every path. onPostExecute then
 * calls the activity's onSaveResult with that field and dismisses the progress dialog that
 * onPreExecute showed.
 */
package com.daldetro.ebz.asynctask;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.mianlogin.MianPolicyMtnHldCustInfoCodeActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 保单客户信息维护
 * 发送验证码
 *
 */
public class SendCustInfoCodeTask extends AsyncTask{

	private MianPolicyMtnHldCustInfoCodeActivity activity;
	private RatingDialog progressDialog;
	private ApiResult result = new ApiResult();

	public SendCustInfoCodeTask(MianPolicyMtnHldCustInfoCodeActivity activity ){
		this.activity=activity;
		progressDialog = new RatingDialog(activity);
	}
	
	protected ApiResult requestMobileCode(String... args){
		// Only args[0], the mobile number, is used; an empty argument array throws
		// ArrayIndexOutOfBoundsException.
		String mobile=args[0];
		
		Map<String, Object> paramMap=new HashMap<String, Object>();
		paramMap.put("mobile", mobile);
		
		try {
			result= RequestHelper.request("mobile/business/mtnCustInfo.do?method=mtnHldCustInfoMobileCode", paramMap);
		} catch (IOException e) {
			// An IOException leaves a network-error result in the field for the activity to
			// receive.
			result=RequestHelper.createNetworkError();
		}
		if(result!=null&&result.isSuccess()){
			Map<String, Object> infoMap=result.getData();
			
			
		}
		return null;
	}
	
	/**
	 * Deliver result to activity
	 * @param result
	 */
	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		// The field is passed because the parameter is always the null returned by
		// requestMobileCode.
		activity.onSaveResult(this.result);
		progressDialog.dismiss();
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return requestMobileCode((String[])params);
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

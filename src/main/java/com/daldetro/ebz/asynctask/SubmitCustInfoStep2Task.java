/*
 * Sends the step-two contact-info request with the same body layout as SubmitCustInfoStep1Task. It
 * returns the server result unchanged to MianPolicyMtnHldCustInfoCodeActivity.onVerifyCodeResult.
 * The parameters and the static changedFields and policyParams on
 * MianPolicyMtnHldCustInfoStepOneActivity must be set before execution. A loading dialog is shown
 * in onPreExecute and dismissed just before the activity callback.
 */
package com.daldetro.ebz.asynctask;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.common.util.Md5Utils;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.mianlogin.MianPolicyMtnHldCustInfoCodeActivity;
import com.daldetro.ebz.ui.mianlogin.MianPolicyMtnHldCustInfoStepOneActivity;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubmitCustInfoStep2Task extends AsyncTask{
	private MianPolicyMtnHldCustInfoCodeActivity codeActivity;
	private RatingDialog dialog;
	private String custType;
	private String directStep2;
	private String password;
	private String mobileVerify;
	private String emailCode;
	private String mobileCode;
	private String address;
	private String postCode;
	private String telephone;
	private String mobile;
	private String email;
	private String[] changedFlags;
	
	public SubmitCustInfoStep2Task(MianPolicyMtnHldCustInfoCodeActivity codeActivity){
		this.codeActivity = codeActivity;
		this.dialog = DialogUtils.createLoadingDialog(this.codeActivity, null);
	}
	
	/**
	 * Expects eighteen strings in the step-one order, with password at 0 and emailNoChange at 17.
	 * mobileCode always comes from index 9, even though it is assigned first.
	 */
	protected ApiResult submitCustInfoStep2(String... params){
		ApiResult result = null;
		mobileCode = params[9];
		password = params[0];
		mobileVerify = params[1];
		emailCode = params[2];
		custType = params[3];
		address = params[4];
		postCode = params[5];
		telephone = params[6];
		mobile = params[7];
		email = params[8];
		String directStep1 = params[10];
		String province = params[11];
		String city =params[12];
		String county = params[13];
		String town = params[14];
		String village = params[15];
		String home = params[16];
		String emailNoChange = params[17];
		
		// directStep2 is "true" only for exactly "1", and a null value throws
		// NullPointerException.
		if(directStep1.equals("1")){
			directStep2 = "true";
		}else{
			directStep2 =  "false";
		}
		
		Map<String,Object> mts = new HashMap<String, Object>();
		Map<String,Object> mp = new HashMap<String, Object>();
		// If MD5 is unavailable, custPwd is missing from the request instead of the call failing.
		try {
			mts.put("custPwd", Md5Utils.md5(password));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		mts.put("mobileVerify", mobileVerify);
		mts.put("emailCode", emailCode);
		mts.put("mobileCode", mobileCode);
		mts.put("directStep2", directStep2);
		// true when emailCode is null or empty, e.g. "" gives true and "5678" gives false.
		mts.put("emailNoChange", TextUtils.isEmpty(emailCode));
		
		mp.put("address", address);
		mp.put("postCode", postCode);
		mp.put("telephone", telephone);
		mp.put("mobile", mobile);
		mp.put("email", email);
		mp.put("province", province);
		mp.put("city", city);
		mp.put("county", county);
		mp.put("town", town);
		mp.put("village", village);
		mp.put("home", home);
		changedFlags = MianPolicyMtnHldCustInfoStepOneActivity.changedFields;
		// Fewer than five changedFields entries throws ArrayIndexOutOfBoundsException; five flags
		// give e.g. "1,0,1,0,0".
		mp.put("changed", changedFlags[0]+","+changedFlags[1]+","+changedFlags[2]+","+changedFlags[3]+","+changedFlags[4]);
		
		mts.put("contactInfo", mp);
		
		List<HashMap<String, String>> pp = new ArrayList<HashMap<String, String>>();
	    List<String> policyParams = MianPolicyMtnHldCustInfoStepOneActivity.policyParams;
	    for (int i = 0; i < policyParams.size(); i++) {
	    	// "P001=B02" becomes polNo P001 and branchNo B02, and an entry without a branch part
	    	// throws on s[1].
	    	String[] s = policyParams.get(i).split("=");
			String polNo = s[0];
			String branchNo = s[1];
			HashMap<String, String> pmp = new HashMap<String, String>();
			pmp.put("polNo", polNo);
			pmp.put("branchNo", branchNo);
			pp.add(pmp);
		}
		mts.put("policies", pp);
		
		try {
			result = RequestHelper.request("mobile/business/mtnCustInfo.do?method=mtnHldCustInfoStep2", mts);
		} catch (IOException e) {
			// The I/O failure becomes a network-error result, so the activity receives a value
			// rather than an exception.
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
		codeActivity.onVerifyCodeResult(result);
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return submitCustInfoStep2((String[])params);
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

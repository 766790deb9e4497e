/*
 * Submits a type-92 maintenance request for a policy and reports the server's answer to the
 * TestCodeChargeActivity that started it. doInBackground builds the request body from thirteen
 * positional string parameters. The body contains top-level policy fields, a bankInfo map and an
 * mtnMafpInfo map, and the customer password is sent as an MD5 hash. The outcome is stored in the
 * result field and delivered through activity.onChargeResult on the UI thread after the progress
 * dialog closes.
 */
package com.daldetro.ebz.policy.task2;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.Md5Utils;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.charge.TestCodeChargeActivity;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * 保全92提交队列类
 * 
 * @className: PolicyMtn92Task
 */
public class PolicyMtn92Task extends AsyncTask<String, Integer, ApiResult> {
	private RatingDialog progressDialog;
	/**
	 * Has no initial value. It is set on both the success and IOException paths of submitMtn92
	 * before deliverResult reads it.
	 */
	private ApiResult result;
	private TestCodeChargeActivity activity;

	public PolicyMtn92Task (TestCodeChargeActivity activity) {
		this.activity = activity;
		progressDialog = new RatingDialog(activity);
	}
	
	/**
	 * Parameter order is fixed: 0 contract number, 1 maintenance type, 2 mobile code, 3 plain
	 * password, 4 to 7 bank fields, 8 to 9 and 11 the mafp amount, interest and count, 10 customer
	 * type, and 12 branch number. Fewer than 13 values throws ArrayIndexOutOfBoundsException.
	 */
	protected ApiResult submitMtn92(String... params) {
		String cntrNo = params[0];
		String mtnType = params[1];
		String mobileCode = params[2];
		String custPwd = params[3];
		String bankCode = params[4];
		String bankAcctNo = params[5];
		String accCustName = params[6];
		String bankAccInType = params[7];
		String mafpAmnt = params[8];
		String mafpInterest = params[9];
		String custType = params[10];
		String mafpNum = params[11];
		String branchNo = params[12];
		
		Map<String, Object> data = new HashMap<String, Object>();
		Map<String, Object> bankInfo = new HashMap<String, Object>();
		Map<String, Object> mtnMafpInfo = new HashMap<String, Object>();
		data.put("polNo", cntrNo);
		data.put("branchNo", branchNo);
		data.put("custType", custType);
		// applIdentity is "1" only when custType is exactly "2"; for example, "1" gives "0". A
		// null custType throws NullPointerException.
		data.put("applIdentity", custType.equals("2")?"1":"0");
		data.put("mtnType", mtnType);
		data.put("mtnSubType", mtnType);
		data.put("mobileCode", mobileCode);
		// If MD5 is unavailable, the custPwd key is left out and the request is still sent.
		try {
			data.put("custPwd", Md5Utils.md5(custPwd));
		} catch (NoSuchAlgorithmException e2) {
			e2.printStackTrace();
		}
		bankInfo.put("bankCode", bankCode);
		bankInfo.put("bankAccNo", bankAcctNo);
		bankInfo.put("accCustName", accCustName);
		bankInfo.put("bankAccInType", bankAccInType);
		mtnMafpInfo.put("mafpAmnt", mafpAmnt);
		mtnMafpInfo.put("mafpInterest", mafpInterest);
		mtnMafpInfo.put("mafpNum", mafpNum);
		data.put("bankInfo", bankInfo);
		data.put("mtnMafpInfo", mtnMafpInfo);
		String url = "mobile/business/policyMtn.do?method=policyMtn92";
		try {
			result = RequestHelper.request(url, data);

		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		return null;
	}

	/**
	 * Reports this.result, not the null argument, to the activity after dismissing the dialog.
	 */
	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		activity.onChargeResult(this.result);
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return this.submitMtn92(params);
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		this.deliverResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}

}

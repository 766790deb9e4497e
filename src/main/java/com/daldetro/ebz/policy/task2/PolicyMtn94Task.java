/*
 * Submits a policy loan application for one contract and returns the server's answer to the
 * TestCodeChargeActivity that started it. Seventeen positional string parameters are spread over
 * the top-level body, a bankInfo map and an mtnLoanApplInfo map; each parameter's name suffix
 * tells which map it goes into. The password is MD5-hashed before sending. The result field is
 * delivered through activity.onTrialLoanResult after the progress dialog is dismissed.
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
 * 保单借款申请提交队列类
 */
public class PolicyMtn94Task extends AsyncTask<String, Integer, ApiResult> {
	private RatingDialog progressDialog;
	/**
	 * Replaced by the request result or a network-error result on every normal completion of
	 * submitMtn94.
	 */
	private ApiResult result = new ApiResult();
	private TestCodeChargeActivity activity;

	public PolicyMtn94Task(TestCodeChargeActivity activity) {
		this.activity = activity;
		progressDialog = new RatingDialog(activity);
	}
	
	/**
	 * Expects exactly this index order: 0 contract number, 1 to 4 bankInfo fields, 5 to 9 loan
	 * amount, duration, return date, interest and interest amount, 10 mobile code, 11 plain
	 * password, 12 customer type, 13 to 15 loan bank fields, and 16 branch number. Fewer than 17
	 * values throws ArrayIndexOutOfBoundsException.
	 */
	protected ApiResult submitMtn94(String... params) {
		String cntrNo = params[0];
		String loanBankCode_mtnBankInfo = params[1];
		String loanBankAcctNo_mtnBankInfo = params[2];
		String loanAccCustName_mtnBankInfo = params[3];
		String bankAccInType_mtnBankInfo = params[4];
		String loanAmnt_mtnLoanApplInfo = params[5];
		String loanDur_mtnLoanApplInfo = params[6];
		String rtnDate_mtnLoanApplInfo= params[7];
		String loanInterest_mtnLoanApplInfo= params[8];
		String loanIntAmnt_mtnLoanApplInfo= params[9];
		String mobileCode_policyMtn94 = params[10];
		String custPwd_policyMtn94 = params[11];
		String custType_policyMtn94 = params[12];
		String bankCode_mtnLoanApplInfo = params[13];
		String bankAcctNo_mtnLoanApplInfo = params[14];
		String accCustName_mtnLoanApplInfo = params[15];
		String branchNo = params[16];
		
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("polNo", cntrNo);
		data.put("branchNo", branchNo);
		data.put("custType", custType_policyMtn94);
		// "1" only for customer type "2", otherwise "0". A null type throws NullPointerException.
		data.put("applIdentity", custType_policyMtn94.equals("2")?"1":"0");
		// The maintenance type and subtype are fixed at "94" here, unlike the type-92 task, which
		// takes them from its parameters.
		data.put("mtnType", "94");
		data.put("mtnSubType", "94");
		data.put("mobileCode", mobileCode_policyMtn94);
		try {
			// If MD5 is unavailable, the custPwd key is omitted and the request still goes out.
			data.put("custPwd", Md5Utils.md5(custPwd_policyMtn94));
		} catch (NoSuchAlgorithmException e2) {
			e2.printStackTrace();
		}
		
		// Filled from params 1 to 4, while mtnLoanApplInfo below takes its own bankCode, bankAccNo
		// and accCustName from params 13 to 15. The two sets can differ.
		Map<String, Object> mtnBankInfo = new HashMap<String, Object>();
		mtnBankInfo.put("bankCode", loanBankCode_mtnBankInfo);
		mtnBankInfo.put("bankAccNo", loanBankAcctNo_mtnBankInfo);
		mtnBankInfo.put("accCustName", loanAccCustName_mtnBankInfo);
		mtnBankInfo.put("bankAccInType", bankAccInType_mtnBankInfo);
		data.put("bankInfo", mtnBankInfo);
		
		Map<String, Object> mtnLoanApplInfo = new HashMap<String, Object>();
		mtnLoanApplInfo.put("loanAmnt", loanAmnt_mtnLoanApplInfo);
		mtnLoanApplInfo.put("loanDur", loanDur_mtnLoanApplInfo);
		mtnLoanApplInfo.put("rtnDate", rtnDate_mtnLoanApplInfo);
		mtnLoanApplInfo.put("bankCode", bankCode_mtnLoanApplInfo);
		mtnLoanApplInfo.put("bankAccNo", bankAcctNo_mtnLoanApplInfo);
		mtnLoanApplInfo.put("accCustName", accCustName_mtnLoanApplInfo);
		mtnLoanApplInfo.put("loanInterest", loanInterest_mtnLoanApplInfo);
		mtnLoanApplInfo.put("loanIntAmnt", loanIntAmnt_mtnLoanApplInfo);
		data.put("mtnLoanApplInfo", mtnLoanApplInfo);
		String url = "mobile/business/policyMtn.do?method=policyMtn94";
		try {
			result = RequestHelper.request(url, data);

		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		return null;
	}
	
	/**
	 * Passes this.result rather than the null argument, after dismissing the dialog.
	 */
	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		activity.onTrialLoanResult(this.result);
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return this.submitMtn94(params);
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

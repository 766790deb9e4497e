/*
 * Submits the policyMtn18 request for a policy, combining the verification inputs passed to
 * execute with the bank account currently selected in ItemCache. The customer password is sent as
 * an MD5 hash, and fixed freeze info and bank details are attached as nested maps. The outcome is
 * kept in the result field and delivered to a TestCodeChangeActivity through onLoseResult after
 * the progress dialog closes.
 */
package com.daldetro.ebz.policy.async;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.Md5Utils;
import com.daldetro.ebz.policy.entity.model.ItemCache;
import com.daldetro.ebz.policy.entity.model.ItemInfo;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.change.TestCodeChangeActivity;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class TestCodeSubmitTask extends AsyncTask {

	@SuppressWarnings({ "rawtypes", "static-access", "unused", "unchecked" })
	private TestCodeChangeActivity activity;
	private RatingDialog progressDialog;
	private ApiResult result = new ApiResult();

	public TestCodeSubmitTask(TestCodeChangeActivity activity) {
		this.activity = activity;
		progressDialog = new RatingDialog(activity);
	}

	/**
	 * Expects five strings in this order: policy number, mobile code, customer password, customer
	 * type, branch number. Fewer entries throw ArrayIndexOutOfBoundsException.
	 */
	protected ApiResult submitTestCode(String... params) {

		String polNo = params[0];
		String mobileCode = params[1];
		String custPwd = params[2];
		String custType = params[3];
		String branchNo = params[4];
		
		ItemInfo item = ItemCache.getSelected();
		// With no selected account nothing is sent, and the result is only marked failed.
		if (null == item) {
			result.setSuccess(false);

		} else {
			String accCustName = item.getAccountName();
			String bankCode = item.getBankCode();
			String bankAccNo = item.getAccountNo();

			Map<String, Object> parameters = new HashMap<String, Object>();
			parameters.put("polNo", polNo);
			parameters.put("branchNo", branchNo);
			parameters.put("mtnType", "18");
			parameters.put("mtnSubType", "18");
			// applIdentity is derived from custType: "2" gives "1" and any other value gives "0".
			// A null custType throws NullPointerException here.
			parameters.put("applIdentity", custType.equals("2") ? "1" : "0");
			parameters.put("mobileCode", mobileCode);
			parameters.put("custType", custType);

			try {
				// If MD5 is unavailable, the trace is printed and the request goes out without a
				// custPwd entry.
				parameters.put("custPwd", Md5Utils.md5(custPwd));
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}

			Map<String, Object> mtnCntrFreezeInfo = new HashMap<String, Object>();
			mtnCntrFreezeInfo.put("sumAmnt", "10");
			mtnCntrFreezeInfo.put("freezeType", "2");
			parameters.put("mtnCntrFreezeInfo", mtnCntrFreezeInfo);

			// Holder name, bank code and account number come from the cached selection; only
			// bankAccInType is fixed.
			Map<String, Object> bankInfo = new HashMap<String, Object>();
			bankInfo.put("accCustName", accCustName);
			bankInfo.put("bankAccInType", "1");
			bankInfo.put("bankCode", bankCode);
			bankInfo.put("bankAccNo", bankAccNo);
			parameters.put("bankInfo", bankInfo);

			try {
				result = RequestHelper.request("mobile/business/policyMtn.do?method=policyMtn18", parameters);
			} catch (IOException e) {
				result = RequestHelper.createNetworkError();

			}

		}

		// Returns null; handleResult reads the outcome from the field.
		return null;
	}

	protected void handleResult(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		activity.onLoseResult(this.result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		// An argument that is not a String makes Arrays.copyOf throw ArrayStoreException before
		// any request is built.
		return this.submitTestCode(java.util.Arrays.copyOf(params, params.length, String[].class));
	}

	@Override
	protected void onPostExecute(Object result) {
		this.handleResult((ApiResult) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}

}

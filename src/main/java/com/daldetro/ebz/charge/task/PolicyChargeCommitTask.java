/*
 * Submits a charge application for one policy on a background thread while a loading dialog is
 * shown. onPreExecute shows the dialog, and doInBackground passes six strings to commit, which
 * posts them to the payment endpoint. Back on the main thread, deliverResult closes the dialog and
 * gives the ApiResult to the step-two activity.
 */
package com.daldetro.ebz.charge.task;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.ui.chargebypolicy.PolicyChargeStepTwoActivity;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PolicyChargeCommitTask extends AsyncTask {
	private PolicyChargeStepTwoActivity activity;
	private RatingDialog progressDialog;

	private	String idType;
	private	String idNo;
	private	String acctName;
	private	String bankCode;
	private	String acctNo;
	private	String polNo;


	public PolicyChargeCommitTask(PolicyChargeStepTwoActivity activity){
		this.activity= activity;
		progressDialog = DialogUtils.createLoadingDialog(activity, null);
	}

	protected ApiResult commit(String... param) {
		// Parameters are positional: idType, idNo, account name, bank code, account number, then
		// policy number. Fewer than six throw ArrayIndexOutOfBoundsException.
		idType = param[0];
		idNo = param[1];
		acctName = param[2];
		bankCode = param[3];
		acctNo = param[4];
		polNo = param[5];

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("idNo", idNo);
		map.put("idType", idType);
		map.put("acctNo", acctNo);
		map.put("acctName", acctName);
		map.put("bankCode", bankCode);
		// The single policy number is sent wrapped in a one-element array under polNos.
		String[] polNos =new String[]{polNo};
		map.put("polNos", polNos);
		ApiResult result = null;

		try {
			result = RequestHelper.request("mobile/business/payment.do?method=commitChargeAppl", map);
			}
		catch (IOException e) {
			// An IOException becomes RequestHelper's network-error result instead of leaving the
			// background thread as an exception.
			result = RequestHelper.createNetworkError();
			}
		return result;
	}


	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		this.activity.onTransferResult(result);
	}


	@Override
	protected Object doInBackground(Object... params) {
		return this.commit((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		this.deliverResult((ApiResult) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}

}

/*
 * Submits a new payment-interval choice for one policy and returns the server's quoted premium to
 * the step-one activity. submitInterval posts polNo, branchNo and miItrvl to mtnMdfItrvlStep1, and
 * on success stores the stdPrem string as the result payload. The loading dialog is shown in
 * onPreExecute and dismissed in handleResult before activity.onModeResult is called.
 */
package com.daldetro.ebz.policy.task;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.PolicyMtnMdfItrvlStep1Activity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 保单缴费频次变更步骤1任务
 */
public class PolicyMdfItrvlStep1Task extends AsyncTask<String, Void, ApiResult> {

	private PolicyMtnMdfItrvlStep1Activity activity;
	private RatingDialog progressDialog;
	private String interval;
	private String policyNo;

	public PolicyMdfItrvlStep1Task(PolicyMtnMdfItrvlStep1Activity activity) {
		this.activity = activity;
		progressDialog = DialogUtils.createLoadingDialog(activity, null);
	}

	protected ApiResult submitInterval(String... args) {
		// Expected order is interval, policy number, branch number. The interval and policy number
		// are also kept in fields.
		interval = args[0];
		policyNo = args[1];
		String branchNo = args[2];

		ApiResult result = null;
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("polNo", policyNo);
		map.put("branchNo", branchNo);
		map.put("miItrvl", interval);
		
		try {
			result = RequestHelper.request(
					"mobile/business/mtnMdfItrvl.do?method=mtnMdfItrvlStep1",
					map);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		if (result != null && result.isSuccess()) {
			Map<String, Object> data = result.getData();

			// stdPrem is cast to String, so if the key is absent the payload is null.
			String stdPrem = (String) data.get("stdPrem");
			result.setPayload(stdPrem);
		}
		return result;
	}

	protected void handleResult(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		activity.onModeResult(result);
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return submitInterval(params);
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		handleResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}

}

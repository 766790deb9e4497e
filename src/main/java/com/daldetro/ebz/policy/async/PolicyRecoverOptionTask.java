/*
 * Requests the policyMtn91 data for a policy and branch in the background and hands the ApiResult
 * to a PolicyContractRecoverOptionActivity through onSubmitResult. The response is not parsed
 * here; it is forwarded as received, and a network failure is replaced by a network-error result.
 */
package com.daldetro.ebz.policy.async;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.policy.entity.model.ItemInfo;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.change.PolicyContractRecoverOptionActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PolicyRecoverOptionTask extends AsyncTask {

	private PolicyContractRecoverOptionActivity activity;
	private RatingDialog progressDialog;
	private ApiResult result = new ApiResult();

	private List<ItemInfo> itemList = new ArrayList<ItemInfo>();

	public PolicyRecoverOptionTask(PolicyContractRecoverOptionActivity activity) {
		this.activity = activity;
		progressDialog = new RatingDialog(activity);
	}

	/**
	 * params[0] is the policy number and params[1] the branch number; fewer entries throw
	 * ArrayIndexOutOfBoundsException.
	 */
	protected ApiResult loadRecoverOptions(String... params) {

		String polNo = params[0];
		String branchNo = params[1];

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("polNo", polNo);
		parameters.put("branchNo", branchNo);
		try {
			result = RequestHelper.request("mobile/business/policyMtn.do?method=policyMtn91", parameters);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();

		}
		// Returns null. handleResult forwards the field, so a null response from RequestHelper
		// reaches the activity as null.
		return null;
	}

	/**
	 * The dialog is closed before the activity sees the result.
	 */
	protected void handleResult(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		activity.onSubmitResult(this.result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return this.loadRecoverOptions(java.util.Arrays.copyOf(params, params.length, String[].class));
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

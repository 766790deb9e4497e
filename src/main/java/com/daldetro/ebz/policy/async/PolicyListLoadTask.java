/*
 * Builds the PolicyItem rows for one primary policy from session data, with no network call, and
 * reports them to a PolicyChangeActivity. The position passed to execute selects the policy whose
 * holder name and joined insured names are attached to every row. Loans whose status equals
 * PolicyContract.kType become the rows. The outcome is held in the result field and handed over in
 * handleResult.
 */
package com.daldetro.ebz.policy.async;

import android.os.AsyncTask;

import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.PolicyDetail2;
import com.daldetro.ebz.policy.entity.PolicyItem;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.change.PolicyChangeActivity;

import java.util.ArrayList;
import java.util.List;

public class PolicyListLoadTask extends AsyncTask {

	@SuppressWarnings({ "rawtypes", "unused", "unchecked", "static-access" })
	private PolicyChangeActivity activity;
	private RatingDialog progressDialog;
	private ApiResult result = new ApiResult();

	public PolicyListLoadTask(PolicyChangeActivity activity) {
		this.activity = activity;
		progressDialog = new RatingDialog(activity);
	}

	protected ApiResult loadPolicyItems(Integer... params) {

		// params[0] indexes the primary policy list; a value outside it makes get throw
		// IndexOutOfBoundsException.
		int position = params[0];
		List<PolicyDetail2> loans = SessionData.getLoans();
		List<PolicyContract> policys = SessionData.getPrimaryPolicies();
		// If policies are missing or there are no loans, the result is marked failed and carries
		// no payload.
		if (policys == null || loans == null || loans.size() <= 0) {
			result.setSuccess(false);
		} else {

			String account = policys.get(position).getHolder().getName();
			String code = PolicyContract.joinInsuredNamesAt(position);
			List<PolicyItem> relList = new ArrayList<PolicyItem>();
			for (int i = 0; i < loans.size(); i++) {
				// Only loans whose status matches kType become rows, so the payload can be an
				// empty list while success is still true.
				if (loans.get(i).getPolStatus().equals(PolicyContract.kType)) {
					relList.add(new PolicyItem(loans.get(i).getDivType(), loans.get(i).getDuration(), account, code, loans.get(i).getProductCode(), loans.get(i)
							.getPolStatus(), loans.get(i).getProductCode()));
				}
			}
			result.setSuccess(true);
			result.setPayload(relList);
		}
		return null;
	}

	protected void handleResult(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		activity.onSubmitResult(this.result);
	}

	protected void publishItemProgress(Integer... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Expects the params array itself to be an Integer[].
		return this.loadPolicyItems((Integer[]) params);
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

	@Override
	protected void onProgressUpdate(Object... values) {
		// Progress goes to publishItemProgress, which only calls the base onProgressUpdate.
		this.publishItemProgress((Integer[]) values);
	}

}

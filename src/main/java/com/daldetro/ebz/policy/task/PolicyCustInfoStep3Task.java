/*
 * Saves step three of a customer contact change using data held in SessionData rather than the
 * task's arguments, which are ignored. submit builds a contactInfo map from the session's policy
 * brief and a relatedPolicyList from the enabled bonus statuses, then posts both to the
 * mtnHldCustInfoStep3 endpoint. The loading dialog is shown in onPreExecute and dismissed before
 * activity.onSaveResult receives the result.
 */
package com.daldetro.ebz.policy.task;

import android.os.AsyncTask;

import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.policy.entity.PolicyBrief;
import com.daldetro.ebz.policy.entity.PolicyStatus;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.PolicyMtnHldCustInfoStepThreeActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户资料变更步骤3任务
 */
public class PolicyCustInfoStep3Task extends
		AsyncTask<String, Void, ApiResult> {

	private PolicyMtnHldCustInfoStepThreeActivity activity;
	private RatingDialog progressDialog;

	public PolicyCustInfoStep3Task(PolicyMtnHldCustInfoStepThreeActivity activity) {
		this.activity = activity;
		progressDialog = DialogUtils.createLoadingDialog(activity, null);
	}

	protected ApiResult submit(String... args) {
		ApiResult result = null;

		PolicyBrief policy = SessionData.getPolicyDetail();
		// A missing policy detail or bonus list produces the network-error result, and no request
		// is sent.
		if (policy == null) {
			result = RequestHelper.createNetworkError();
		} else {

			List<PolicyStatus> list = SessionData.getBonuses();
			if (list == null) {
				result = RequestHelper.createNetworkError();
			} else {
				Map<String, Object> paramap = new HashMap<String, Object>();
				Map<String, String> contactInfo_dj = new HashMap<String, String>();
				
				// The five contactInfo keys are filled, in order, from the policy brief's number,
				// product name, premium, start date and end date.
				contactInfo_dj.put("address", policy.getPolicyNo());
				contactInfo_dj.put("postCode", policy.getProductName());
				contactInfo_dj.put("telephone",policy.getPremium());
				contactInfo_dj.put("mobile",policy.getStartDate());
				
				contactInfo_dj.put("email",policy.getEndDate());
				
				paramap.put("contactInfo", contactInfo_dj);
				
				List<HashMap> relatList =new ArrayList<HashMap>();
				// Only enabled statuses are sent, each with an empty branchNo. With three statuses
				// of which the second is disabled, the list holds two maps, for the first and
				// third.
				for (int i = 0; i < list.size(); i++) {
					HashMap relat=new HashMap();
					if (list.get(i).isEnabled()) {
						PolicyStatus status = list.get(i);
						relat.put("polNo", status.getCode());//保单号
						relat.put("branchNo", "");
						relat.put("custType", status.getDescription());
						relat.put("polType", status.getName());
						relatList.add(relat);
					}
				}
				paramap.put("relatedPolicyList", relatList);

				try {
					result = RequestHelper.request(
							"mobile/business/mtnCustInfo.do?method=mtnHldCustInfoStep3", paramap);
				} catch (IOException e) {
					result = RequestHelper.createNetworkError();
				}
			}
		}

		return result;
	}
	protected void handleResult(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		activity.onSaveResult(result);
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return submit(params);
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

/*
 * Sends a list of policies to the server, in list order, in one binding request for a mobile
 * number. onPreExecute shows a progress dialog, and doInBackground builds and sends the request on
 * a worker thread. onPostExecute then dismisses the dialog and passes the stored reply to the
 * activity's onPolicyCheckResult.
 */
package com.daldetro.ebz.policy.detail.binding;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.policy.entity.record.PolicyItem;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.PolicyActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddRelatedPoliciesTask extends AsyncTask {
	
	private PolicyActivity activity;
	private RatingDialog progressDialog;
	/**
	 * Assigned on the worker thread and read by deliverResult, which delivers this field rather
	 * than the value doInBackground returns.
	 */
	private ApiResult result=new ApiResult();
	private List<PolicyItem> policies = new ArrayList<PolicyItem>();
	private String mobile;
	
	public AddRelatedPoliciesTask(PolicyActivity activity, List<PolicyItem> policies, String mobile) {
		this.policies = policies;
		this.mobile = mobile;
		this.activity = activity;
		this.progressDialog = new RatingDialog(activity);
	}

	
	protected ApiResult addRelatedPolicies(String... params) {
		//移动电话、保单号、险种代码、保单类型
		Map<String, Object> requestParams = new HashMap<String, Object>();
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		
		requestParams.put("mobile", mobile);

		// Each PolicyItem supplies polNo, polCode, branchNo and custType; a null list or element
		// throws NullPointerException, and an empty list sends an empty policyList.
		for(int i=0; i<policies.size(); i++){
			Map<String, Object> map = new HashMap<String, Object>();
			PolicyItem policy = policies.get(i);
			map.put("polNo", policy.getPolNo());
			map.put("polCode", policy.getPolCode());
			map.put("branchNo", policy.getBranchNo());
			map.put("custType", policy.getCustType());
			list.add(map);
		}
		requestParams.put("policyList", list);
		
		try {
			result = RequestHelper.request("mobile/business/policyBinding.do?method=addRelatedPolicy", requestParams);
		} catch (IOException e) {
			// An IOException becomes an error result rather than ending the task with an
			// exception.
			result = RequestHelper.createNetworkError();
		}

		if (result != null && result.isSuccess()) {

			// 解析返回的数据
			ArrayList<String> addSuccess = new ArrayList<String>();
			ArrayList<String> addFailed = new ArrayList<String>();
			Map<String, Object> map = result
					.getData();
			// Only the polNo of each success entry is kept, giving a list of strings, whereas
			// addFailed is stored as the raw list of maps; a missing addSuccess leaves an empty
			// list.
			List<Map<String, Object>> success_list = (List<Map<String, Object>>) map
					.get("addSuccess");

			if (success_list != null && success_list.size() > 0) {
				for (int i = 0; i < success_list.size(); i++) {
					addSuccess.add((String) success_list.get(i).get("polNo"));
				}
			}
			List<Map<String, Object>> failed_list = (List<Map<String, Object>>) map
					.get("addFailed");

			result.putExtra("addSuccess", addSuccess);
			result.putExtra("addFailed", failed_list);
		}

		// Returns null, so the cast in onPostExecute yields null.
		return null;
	}

	
	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		activity.onPolicyCheckResult(this.result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}


	@Override
	protected Object doInBackground(Object... params) {
		return addRelatedPolicies(java.util.Arrays.copyOf(params, params.length, String[].class));
	}



	@Override
	protected void onPostExecute(Object result) {
		deliverResult((ApiResult) result);
	}



}

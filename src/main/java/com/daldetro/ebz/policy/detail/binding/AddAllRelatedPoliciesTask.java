/*
 * Sends every policy in a map, keyed by policy number, to the server in one binding request for a
 * mobile number. onPreExecute shows a progress dialog, and doInBackground builds and sends the
 * request on a worker thread. onPostExecute then dismisses the dialog and hands the stored reply
 * to the activity's onBindResult.
 */
package com.daldetro.ebz.policy.detail.binding;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.policy.entity.record.PolicyItem;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.binding.PolicyAllBindingActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AddAllRelatedPoliciesTask extends AsyncTask {
	
	private PolicyAllBindingActivity activity;
	private RatingDialog progressDialog;
	/**
	 * Set on the worker thread and read by deliverResult; this field, not the background return
	 * value, is what reaches the activity.
	 */
	private ApiResult result=new ApiResult();
	private HashMap<String, PolicyItem> policyMap = new HashMap<String, PolicyItem>();
	private String mobile;
	
	public AddAllRelatedPoliciesTask(PolicyAllBindingActivity activity, HashMap<String, PolicyItem> policyMap, String mobile) {
		this.policyMap = policyMap;
		this.mobile = mobile;
		this.activity = activity;
		this.progressDialog = new RatingDialog(activity);
	}

	
	protected ApiResult addAllRelatedPolicies(String... params) {
		//移动电话、保单号、险种代码、保单类型
		Map<String, Object> requestParams = new HashMap<String, Object>();
		requestParams.put("mobile", mobile);
		
		// Each key becomes polNo and each value supplies polCode, branchNo and custType, so no
		// value may be null; an empty map sends an empty policyList.
		Set<Map.Entry<String, PolicyItem>> entry = policyMap.entrySet();
		List<Map<String, Object>> entryList = new ArrayList<Map<String, Object>>();
		if(entry != null) {
			Iterator it = entry.iterator();
			while(it.hasNext()) {
				Map<String, Object> map = new HashMap<String, Object>();
				Map.Entry m = (Map.Entry)it.next();

				String key = (String)m.getKey();
				PolicyItem value=(PolicyItem)m.getValue();
				
				map.put("polNo", key);
				map.put("polCode", value.getPolCode());
				map.put("branchNo", value.getBranchNo());
				map.put("custType", value.getCustType());
				entryList.add(map);
			}
		}
		requestParams.put("policyList", entryList);
		try {
			result = RequestHelper.request("mobile/business/policyBinding.do?method=addRelatedPolicy", requestParams);
		} catch (IOException e) {
			// An IOException becomes an error result instead of escaping the worker thread.
			result = RequestHelper.createNetworkError();
		}

		if (result != null && result.isSuccess()) {

			// 解析返回的数据
			ArrayList<String> addSuccess = new ArrayList<String>();
			ArrayList<String> addFailed = new ArrayList<String>();
			Map<String, Object> map = result.getData();
			// addSuccess is reduced to the polNo strings of the successful entries, while
			// addFailed keeps the server's list of maps as it is.
			List<Map<String, Object>> success_list = (List<Map<String, Object>>) map.get("addSuccess");

			if (success_list != null && success_list.size() > 0) {
				for (int i = 0; i < success_list.size(); i++) {
					addSuccess.add((String) success_list.get(i).get("polNo"));
				}
			}
			List<Map<String, Object>> failed_list = (List<Map<String, Object>>) map.get("addFailed");
			result.putExtra("addSuccess", addSuccess);
			result.putExtra("addFailed", failed_list);
		}
		// Returns null, so onPostExecute receives null and the reply travels only through the
		// result field.
		return null;
	}


	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		activity.onBindResult(this.result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}


	@Override
	protected Object doInBackground(Object... params) {
		// Arrays.copyOf throws ArrayStoreException if any execute argument is not a String.
		return addAllRelatedPolicies(java.util.Arrays.copyOf(params, params.length, String[].class));
	}



	@Override
	protected void onPostExecute(Object result) {
		deliverResult((ApiResult) result);
	}



}

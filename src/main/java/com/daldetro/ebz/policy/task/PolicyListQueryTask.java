/*
 * Fetches every policy from the policy query service in the background and adds a PolicyRecord for
 * each to the caller-supplied list, showing a RatingDialog meanwhile. On success it also updates
 * shared user state in AppContext. The customer mobile is updated whenever one is returned, and
 * the five identity elements only when the user's flag is "Y". The result travels through the
 * queryResult field rather than the AsyncTask return value, and deliverResult passes that field to
 * PolicyBindingActivity.onBindingsLoaded. The supplied list is appended to, not cleared, so any
 * records already in it stay.
 */
package com.daldetro.ebz.policy.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.model3.FiveElements;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.policy.entity.record.PartyInfo;
import com.daldetro.ebz.policy.entity.record.PolicyRecord;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.PolicyBindingActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PolicyListQueryTask extends AsyncTask<String, Integer, ApiResult> {

	private RatingDialog dialog;
	private PolicyBindingActivity activity;
	/**
	 * Starts as an empty ApiResult and is replaced by the request's reply; the activity receives
	 * this field, which is null if RequestHelper returns null.
	 */
	private ApiResult queryResult = new ApiResult();

	/**
	 * The constructor overwrites this initializer, so records are added to the caller's own list
	 * object.
	 */
	private List<PolicyRecord> policyList = new ArrayList<PolicyRecord>();

	public PolicyListQueryTask(PolicyBindingActivity activity,
			List<PolicyRecord> policyList) {
		this.activity = activity;
		this.policyList = policyList;
		dialog = new RatingDialog(this.activity);
	}

	// the response is kept in queryResult and handed to the activity after execution
	protected ApiResult queryAllPolicies(String... params) {
		// The request body is empty and params is never read.
		Map<String, Object> body = new HashMap<String, Object>();
		try {
			queryResult = RequestHelper.request(
					"mobile/business/policyQuery.do?method=queryAllPolicy",
					body);
		} catch (IOException e) {
			queryResult = RequestHelper.createNetworkError();
		}

		if (queryResult == null) {
			return null;
		}
		if (queryResult.isSuccess()) {
			Map<String, Object> data = new HashMap<String, Object>();
			List<HashMap<String, Object>> allPolicyList = new ArrayList<HashMap<String, Object>>();
			data = queryResult.getData();
			// hasL is copied into the extras as it is, null included.
			String hasL=(String) data.get("hasL");
			queryResult.putExtra("hasL", hasL);
			String custMobile= (String) data.get("custMobile");
			// An empty or missing custMobile leaves the stored mobile unchanged; otherwise the
			// shared UserInfo is changed in place.
			if(!TextUtils.isEmpty(custMobile)){
				UserInfo userInfo = AppContext.getUserInfo();
				userInfo.setCustMobile(custMobile);
			}
			FiveElements e = null;
			Map<String, Object> fiveElements = (Map<String, Object>) data.get("fiveElements");
			// The five elements are stored only when the reply has them and the current user's
			// flag equals "Y". Each missing or empty field is stored as an empty string, so a null
			// birthday becomes "".
			if(fiveElements != null && "Y".equals(AppContext.getUserInfo().getFlag())){
				e = new FiveElements();
				String birthdayStr = (String) fiveElements.get("birthday");
				e.setBirthday((birthdayStr == null || "".equals(birthdayStr))?"":birthdayStr);
				String genderStr = (String) fiveElements.get("gender");
				e.setGender((genderStr == null || "".equals(genderStr))?"":genderStr);
				String idNoStr = (String) fiveElements.get("idNo");
				e.setIdNo((idNoStr == null || "".equals(idNoStr))?"":idNoStr);
				String idTypeStr = (String) fiveElements.get("idType");
				e.setIdType((idTypeStr == null || "".equals(idTypeStr))?"":idTypeStr);
				String nameStr = (String) fiveElements.get("name");
				e.setName((nameStr == null || "".equals(nameStr))?"":nameStr);
				UserInfo currentUserInfo = AppContext.getUserInfo();
				currentUserInfo.setFiveElements(e);
				AppContext.setUserInfo(currentUserInfo);
			}
			// A missing "allPolicyList", or an entry without a "holder" map or an "ipsnInfos"
			// list, is treated as empty.
			allPolicyList = (List<HashMap<String, Object>>) data
					.get("allPolicyList");
			for (int i = 0; allPolicyList != null && i < allPolicyList.size(); i++) {
				String custType = (String) allPolicyList.get(i).get("custType");
				String polNo = (String) allPolicyList.get(i).get("polNo");
				String polName = (String) allPolicyList.get(i).get("polName");
				String activeDate = (String) allPolicyList.get(i).get("activeDate");
				String polStatus = (String) allPolicyList.get(i).get("polStatus");
				String branchNo = (String) allPolicyList.get(i).get("branchNo");
				String sysNo = (String) allPolicyList.get(i).get("sysNo");
				String polCode = (String) allPolicyList.get(i).get("polCode");
				String termCode = (String) allPolicyList.get(i).get("termCode");
				Map<String, Object> holder = new HashMap<String, Object>();
				holder = (Map<String, Object>) allPolicyList.get(i).get("holder");
				// A missing holder map gives the record a null name and mobile instead of
				// throwing.
				String name = holder == null ? null : (String) holder.get("name");
				String mobile = holder == null ? null : (String) holder.get("mobile");
				List<HashMap<String, Object>> ipsnInfosList = new ArrayList<HashMap<String, Object>>();
				ipsnInfosList = (List<HashMap<String, Object>>) allPolicyList.get(i).get("ipsnInfos");
				List<PartyInfo> partyInfoList = new ArrayList<PartyInfo>();
				// Each insured-party entry becomes a PartyInfo built from its name, mobile and
				// idNo; with no ipsnInfos the record gets an empty list.
				for (int j = 0; ipsnInfosList != null && j < ipsnInfosList.size(); j++) {
					String ipsnName = (String) ipsnInfosList.get(j).get("name");
					String ipsnMobile = (String) ipsnInfosList.get(j).get("mobile");
					String ipsnIdNo = (String) ipsnInfosList.get(j).get("idNo");
					PartyInfo partyInfo = new PartyInfo(ipsnName, ipsnMobile, 
																ipsnIdNo);
					partyInfoList.add(partyInfo);
				}
				// The twelve constructor arguments must stay in this order, the last being the
				// party list.
				PolicyRecord policyInfo = new PolicyRecord(custType, polNo, polName,
						activeDate, polStatus, branchNo, sysNo, polCode, termCode,
						name, mobile, partyInfoList);
				policyList.add(policyInfo);
			}
			queryResult.setPayload(policyList);
		}
		// onPostExecute receives this null, and deliverResult ignores its parameter in favour of
		// queryResult.
		return null;
	}

	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		dialog.dismiss();
		// On success queryResult carries policyList as its payload; on failure it is the error
		// result, and it is null when RequestHelper returned null.
		activity.onBindingsLoaded(queryResult);
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return queryAllPolicies(params);
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		deliverResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog.show();
	}
}

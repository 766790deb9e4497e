/*
 * Handles the reply to the SMS fetch started by PolicyQueryClickListener and sets the state flags
 * that VerifyCodeClickListener checks. Success copies five policy fields from the policyInfo map
 * into the activity and stores a one-element policy list in the session. It then starts the
 * countdown, sets isSending true and the other four flags false, and attaches text watchers to the
 * four input fields. Null and failed replies reset the countdown and clear isSending, so the code
 * cannot be verified until a fetch succeeds.
 */
package com.daldetro.ebz.ui.mianlogin;

import com.daldetro.ebz.R;
import com.daldetro.ebz.asynctask.SmsMessageCallback;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.PolicyDetail3;
import com.daldetro.ebz.policy.entity.PolicyProduct;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PolicyQueryCallback implements SmsMessageCallback {
	final PolicyQueryClickListener owner;
	PolicyQueryCallback(PolicyQueryClickListener owner){
		this.owner=owner;
	}
	@Override
	public void onSmsMessageFetched(ApiResult result) {
		if (result == null) {
			owner.activity.countdownHelper.reset();
			owner.activity.isSending = false;
			ToastUtils.show(owner.activity, R.string.error_connection_failed, ResultType.WRONG);
		} else if (result.isSuccess()) {
			// Requires the data to hold policyInfo as a Map with String values; otherwise the get
			// or the casts throw, and nothing here catches them.
			Map dataMap = (Map) result.getData().get("policyInfo");
			owner.activity.policyName = (String) dataMap.get("polName");
			owner.activity.policyNo = (String) dataMap.get("polNo");
			owner.activity.activeDate = (String) dataMap.get("activeDate");
			owner.activity.polStatus = (String) dataMap.get("polStatus");
			owner.activity.branchNo = (String) dataMap.get("branchNo");

			// Keep a minimal policy record in the session
			List<PolicyContract> policyList = new ArrayList<PolicyContract>();
			List<PolicyProduct> insuredList = new ArrayList<PolicyProduct>();
			insuredList.add(new PolicyProduct("", "", "", "", "", "", "", ""));
			PolicyDetail3 policyInfo = new PolicyDetail3("", "", "", "", "", "",
					"", "", "", "", "", "", "", "");
			// Only the 4th, 5th and 14th arguments carry data, taken from the activity fields just
			// set: name, number and branch. Every other string is empty and every boolean is
			// false.
			PolicyContract policy = new PolicyContract(
					false,
					false,
					"",
					owner.activity.policyName,
					owner.activity.policyNo,
					"",
					"",
					"",
					false, "", "", "", "", owner.activity.branchNo, "",
					insuredList, policyInfo, "", "", "");

			policyList.add(policy);
			SessionData.setPrimaryPolicies(policyList);
			owner.activity.isSending = true;
			ToastUtils.show(owner.activity, R.string.sms_message_fetch_succeeded,
					ResultType.RIGHT);
			owner.activity.countdownHelper.start();
			owner.activity.isSending = true;
			// VerifyCodeClickListener validates the code only while all four of these flags are
			// false, so clearing them here opens verification for this SMS.
			owner.activity.isVerifying = false;
			owner.activity.isSubmitting = false;
			owner.activity.isReady = false;
			owner.activity.isLoaded = false;

			// The watchers are attached only after a successful fetch, so edits made before the
			// first success are not tracked through them.
			owner.activity.ContractEditText.addTextChangedListener(owner.activity.contractNoWatcher);
			owner.activity.nameEditText.addTextChangedListener(owner.activity.customerNameWatcher);
			owner.activity.idCardEditText.addTextChangedListener(owner.activity.idNoWatcher);
			owner.activity.mobileEditText.addTextChangedListener(owner.activity.mobileWatcher);

		} else {
			owner.activity.isSending = false;
			owner.activity.countdownHelper.reset();
			ToastUtils.show(owner.activity, result.getErrorMessage(), ResultType.WRONG);
		}
	}

}

/*
 * Receives the bank-list load for step two and stores its payload as chargeInfo, which
 * BankPickerClickListener later offers in its picker.
 */
package com.daldetro.ebz.ui.chargebypolicy;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.entity.model.ArrayHolder;
import com.daldetro.ebz.policy.task2.BestPayBankListCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class PolicyDetailCallback implements BestPayBankListCallback {
	final PolicyChargeStepTwoActivity activity;

	PolicyDetailCallback(PolicyChargeStepTwoActivity activity) {
		this.activity = activity;
	}

	public void onResult(ApiResult result) {
		if (result == null) {
			ToastUtils.show(this.activity, R.string.error_general, ResultType.WRONG);
			return;
		}

		// On failure chargeInfo keeps its old value, and only the server's message is shown.
		if (result.isSuccess())
			this.activity.chargeInfo = ((ArrayHolder) result.getPayload());
		else
			ToastUtils.show(activity, result.getErrorMessage(), ResultType.WRONG);
	}
}

/*
 * Reacts to the step-one verify result: null is treated as a network error, success calls goNext,
 * and any other result toasts its error message.
 */
package com.daldetro.ebz.ui.mianlogin;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.asynctask.VerifyResultCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.R;

class StepOneResultCallback implements VerifyResultCallback {
	final MianPolicyMtnHldCustInfoStepOneActivity activity;

	StepOneResultCallback(MianPolicyMtnHldCustInfoStepOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onVerifyResult(ApiResult result) {
		// A null result has no message to show, so the fixed network error string is used.
		if (result == null) {
			ToastUtils.show(this.activity, R.string.pub_network_error, ResultType.WRONG);
		} else if (result.isSuccess()) {
			this.activity.goNext();
		} else {
			ToastUtils.show(this.activity, result.getErrorMessage(), ResultType.WRONG);
		}
	}
}

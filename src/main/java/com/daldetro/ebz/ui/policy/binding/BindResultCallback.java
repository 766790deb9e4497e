/*
 * Applies the AddBindingStepTwoTask result for TestCodePolicyActivity2, where
 * BindSubmitClickListener2 started the task. A null result shows a connection error. Success stops
 * the countdown, returns polNo and mobile to the caller with result code 1, and finishes. Any
 * other result shows the server's error message.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.content.Intent;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.StepTwoCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class BindResultCallback implements StepTwoCallback {
	private final BindSubmitClickListener2 owner;

	BindResultCallback(BindSubmitClickListener2 owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(ApiResult result) {
		if (result == null) {
			ToastUtils.show(owner.activity,
					R.string.connection_exception, ResultType.WRONG);
		} else if (result.isSuccess()) {
			owner.activity.countdownButton.stopCountdown();
			Intent intent = new Intent();
			intent.putExtra("polNo", owner.activity.polNo);
			intent.putExtra("mobile", owner.activity.mobile);
			owner.activity.setResult(1, intent);
			owner.activity.finish();
		} else {
			// The error code is null-checked before equals. An ERR-ILLEGAL-MOBILE reply records
			// the mobile in SessionData's selected ids, and BindSubmitClickListener2 checks that
			// set to block this number on later clicks.
			if (result.getErrorCode() != null
					&& result.getErrorCode().equals("ERR-ILLEGAL-MOBILE")) {
				SessionData.getSelectedIds().add(owner.activity.mobile);
			}
			ToastUtils.show(owner.activity, result.getErrorMessage(),
					ResultType.WRONG);
		}
	}

}

/*
 * Handles the mobile verification reply. A null result shows the network error tip, and a failed
 * one shows the server message. On success it shows the sent tip and starts a countdown on the
 * activity's confirmButton.
 */
package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.CountdownButton;
import com.daldetro.ebz.policy.task.MobileVerifyCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class StepTwoSubmitCallback implements MobileVerifyCallback {
	
	final StepTwoSubmitClickListener parent;
	
	StepTwoSubmitCallback(StepTwoSubmitClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onResult(ApiResult result) {
		if (result == null) {
			ToastUtils.show(parent.activity, R.string.tip_network_error, ResultType.WRONG);
		} else if (!result.isSuccess()) {
			ToastUtils.show(parent.activity, result.getErrorMessage(), ResultType.WRONG);
		} else {
			ToastUtils.show(parent.activity, R.string.tip_order_sended, ResultType.RIGHT);
			// A new CountdownButton wraps the same confirmButton on each successful reply.
			CountdownButton button = new CountdownButton(parent.activity.confirmButton);
			button.startCountdown();
		}
		
	}
	
}

/*
 * Handles the result of the SMS code request made by SendCodeClickListener. The activity's
 * countdown starts at once, before the result is inspected. It is stopped again on a null result,
 * which shows a network-error toast, and on a failed result, so only a successful send leaves it
 * running.
 */
package com.daldetro.ebz.ui.policy.change;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.async.MafpTypeCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class SendCodeCallback implements MafpTypeCallback {
	final SendCodeClickListener parent;

    SendCodeCallback(SendCodeClickListener sendCodeClickListener) {
    	parent=sendCodeClickListener;
    }

	@Override
	public void onResult(ApiResult result) {
		parent.activity.countdownHelper.startCountdown();
		if (result == null) {
			ToastUtils.show(parent.activity, R.string.network_error,
					ResultType.WRONG);
			parent.activity.countdownHelper.stopCountdown();

			return;
		}

		if (result.isSuccess()) {
			ToastUtils.show(parent.activity, R.string.notification_code_sended,
					ResultType.RIGHT);
		} else {
			parent.activity.countdownHelper.stopCountdown();

			ToastUtils.show(parent.activity, result.getErrorMessage(),
					ResultType.RIGHT);
		}
		
	}
}

/*
 * Handles the reply to an email verification code request by starting the email countdown and
 * showing whether the code was sent.
 */
package com.daldetro.ebz.ui.usersettings;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.request.BeforeModifyUserInfoCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class EmailCodeCallback implements BeforeModifyUserInfoCallback {

	final EmailBindClick parent;

	EmailCodeCallback(EmailBindClick parent) {
		this.parent = parent;
	}


	@Override
	public void onResult(ApiResult result) {
		// The countdown is started before the result is checked and reset on any failure, so it
		// keeps running only after a successful send.
		parent.activity.emailCountdown.start();
		// A null result passes through both checks: after this toast, the else branch below resets
		// the countdown again and shows a second message.
		if (result == null) {
			ToastUtils.show(parent.activity, R.string.notice_network_error,
					ResultType.RIGHT);
			parent.activity.emailCountdown.reset();
		}
		if (result != null && result.isSuccess()) {
			ToastUtils.show(parent.activity, R.string.email_validate_sent,
					ResultType.RIGHT);
		} else {
			parent.activity.emailCountdown.reset();
			ToastUtils.show(parent.activity,
					result != null ? result.getErrorMessage() : "验证码发送失败",
					ResultType.WRONG);
		}
	}
}

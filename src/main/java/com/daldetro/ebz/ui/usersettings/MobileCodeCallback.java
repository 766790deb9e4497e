/*
 * Handles the reply to an SMS code request by starting the phone countdown and showing whether the
 * code was sent.
 */
package com.daldetro.ebz.ui.usersettings;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.request.BeforeModifyUserInfoCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class MobileCodeCallback implements BeforeModifyUserInfoCallback {
	final MobileBindClick parent;


	MobileCodeCallback(MobileBindClick parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(ApiResult result) {
		// The countdown is started before the result is checked and reset on any failure, so it
		// keeps running only after a successful send.
		parent.activity.phoneCountdown.start();

		// A null result passes through both checks: after this toast, the else branch below resets
		// the countdown again and shows the fallback message.
		if (result == null) {
			ToastUtils.show(parent.activity, R.string.notice_network_error,
					ResultType.RIGHT);
			parent.activity.phoneCountdown.reset();
		}
		if (result != null && result.isSuccess()) {
			ToastUtils.show(parent.activity, "短信验证码已发送至您的手机，请注意查收",
					ResultType.RIGHT);
		} else {
			parent.activity.phoneCountdown.reset();
			ToastUtils.show(parent.activity,
					result != null ? result.getErrorMessage() : "验证码发送失败",
					ResultType.RIGHT);
		}
	}


}

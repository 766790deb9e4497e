/*
 * Handles the reply after a verification code is sent to an email address. It reaches the activity
 * through the send callback and then through that callback's listener.
 */
package com.daldetro.ebz.ui.loginandregister;

import com.daldetro.ebz.R;
import com.daldetro.ebz.recover.SendVerifyCodeCallback;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class NewFindUserPwdEmailVerifyCallback implements SendVerifyCodeCallback {
	final NewFindUserPwdEmailSendCallback owner;

	// 构造器
	NewFindUserPwdEmailVerifyCallback(NewFindUserPwdEmailSendCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(ApiResult result) {
		if (result == null) {
			// Every outcome except success resets the countdown. Only success starts the countdown
			// and clears the email-changed flag.
			owner.owner.activity.countDownHelper.resetCountDown();
			ToastUtils.show(owner.owner.activity,
					R.string.exception_network_exception,ResultType.WRONG);
		} else if (result.isSuccess()) {
			owner.owner.activity.emailChanged = false;
			owner.owner.activity.countDownHelper.startCountDown();
			ToastUtils.show(owner.owner.activity,
					R.string.verify_code_success_message,ResultType.RIGHT);
		} else {
			owner.owner.activity.countDownHelper.resetCountDown();
			ToastUtils.show(owner.owner.activity, result.getErrorMessage(),
					ResultType.WRONG);
		}

	}
}

/*
 * Handles the reply after a verification code is sent for the ID-number or user-name tabs. Success
 * starts the countdown and shows the success toast. A null reply or a server error resets the
 * countdown and shows the failure.
 */
package com.daldetro.ebz.ui.loginandregister;

import com.daldetro.ebz.R;
import com.daldetro.ebz.recover.SendVerifyCodeCallback;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class NewFindUserPwdMobileVerifyCallback implements SendVerifyCodeCallback {
	final NewFindUserPwdSendCodeListener owner;

	// 构造器
	NewFindUserPwdMobileVerifyCallback(NewFindUserPwdSendCodeListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(ApiResult result) {
		// Null means no reply arrived, so the network error text is shown instead of a server
		// message.
		if (result == null) {
			owner.activity.countDownHelper.resetCountDown();
			ToastUtils.show(owner.activity,
					R.string.exception_network_exception,ResultType.WRONG);
		} else if (result.isSuccess()) {
			owner.activity.countDownHelper.startCountDown();
			ToastUtils.show(owner.activity,
					R.string.verify_code_success_message,ResultType.RIGHT);
		} else {
			owner.activity.countDownHelper.resetCountDown();
			ToastUtils.show(owner.activity, result.getErrorMessage(),
					ResultType.WRONG);
		}

	}
}

/*
 * Handles the reply to the registration-info query started from the email tab. On success it
 * chains a second task that sends a verification code to the email address held by the activity,
 * reached through the owning listener. Any other reply shows a failure toast.
 */
package com.daldetro.ebz.ui.loginandregister;

import com.daldetro.ebz.R;
import com.daldetro.ebz.recover.RegisterInfoCallback;
import com.daldetro.ebz.recover.SendVerifyCodeTask;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class NewFindUserPwdEmailSendCallback implements RegisterInfoCallback {
	final NewFindUserPwdSendCodeListener owner;

	// 构造器
	NewFindUserPwdEmailSendCallback(NewFindUserPwdSendCodeListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(ApiResult result) {
		// A null result means no reply arrived, so the network error text is shown instead of a
		// server message.
		if (result == null) {
			ToastUtils.show(owner.activity,
					R.string.exception_network_exception,ResultType.WRONG);
		} else if (result.isSuccess()) {
			new SendVerifyCodeTask(owner.activity,
					new NewFindUserPwdEmailVerifyCallback(this)).execute("email",
							owner.activity.emailAddress);
		} else {
			ToastUtils.show(owner.activity, result.getErrorMessage(),ResultType.WRONG);
		}
	}
}

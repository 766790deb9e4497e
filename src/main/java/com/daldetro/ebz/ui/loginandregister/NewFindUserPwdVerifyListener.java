/*
 * Handles the verification-code check. On success it chains a picture-code check with the typed
 * image code, and that check's callback moves to the next step. On failure it reloads the captcha
 * and shows the server message.
 */
package com.daldetro.ebz.ui.loginandregister;

import com.daldetro.ebz.R;
import com.daldetro.ebz.recover.CheckVerifyCodeCallback;
import com.daldetro.ebz.recover.VerifyPicCodeTask;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.task.CaptchaTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class NewFindUserPwdVerifyListener implements CheckVerifyCodeCallback {
	final NewFindUserPwdActivity activity;

	// 构造器
	NewFindUserPwdVerifyListener(NewFindUserPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResult result) {
		// A null reply resets the countdown and shows the network error. Unlike a server failure,
		// it leaves the captcha unchanged.
		if (result == null) {
			activity.countDownHelper.resetCountDown();
			ToastUtils.show(activity,
					R.string.exception_network_exception,ResultType.WRONG);
		} else if (result.isSuccess()) {
			new VerifyPicCodeTask(activity, new NewFindUserPwdNextStepListener(
					this)).execute(activity.imageCodeInput);
		} else {
			// 更新校验码
			new CaptchaTask(activity.countText,activity).execute("");
			ToastUtils.show(activity, result.getErrorMessage(),ResultType.WRONG);
		}
	}

}

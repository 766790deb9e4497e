/*
 * Handles the picture-code check that follows a successful verification-code check. Success opens
 * the second recovery step. Failure reloads the captcha into the count text view and shows the
 * server message.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.content.Intent;

import com.daldetro.ebz.R;
import com.daldetro.ebz.recover.VerifyPicCodeCallback;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.task.CaptchaTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class NewFindUserPwdNextStepListener implements VerifyPicCodeCallback {
	final NewFindUserPwdVerifyListener outer;

	// 构造器
	NewFindUserPwdNextStepListener(NewFindUserPwdVerifyListener outer) {
		this.outer = outer;
	}

	@Override
	public void onResult(ApiResult result) {
		if (result == null) {
			ToastUtils.show(outer.activity,
					R.string.exception_network_exception,ResultType.WRONG);
		} else if (result.isSuccess()) {
			// Only this branch moves on. The current activity is not finished here, so it stays
			// below the next screen.
			Intent intent = new Intent(outer.activity,
					NewFindUserPwdTwoActivity.class);
			outer.activity.startActivity(intent);
		} else {
			// 更新校验码
			new CaptchaTask(outer.activity.countText,outer.activity).execute("");
			ToastUtils.show(outer.activity, result.getErrorMessage(),ResultType.WRONG);
		}
	}

}

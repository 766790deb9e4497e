/*
 * Handles the reply to the password reset. Success opens the completion screen. A null reply shows
 * the network error, and a server failure shows its message and leaves the user on the form to
 * retry.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.content.Intent;

import com.daldetro.ebz.R;
import com.daldetro.ebz.recover.ResetPasswordCallback;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class NewFindUserPwdTwoNextCallback implements ResetPasswordCallback {
	final NewFindUserPwdTwoNextListener owner;

	// 构造器
	NewFindUserPwdTwoNextCallback(NewFindUserPwdTwoNextListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(ApiResult result) {

		if (result == null) {
			ToastUtils.show(owner.activity,
					R.string.exception_network_exception,ResultType.WRONG);
		} else if (result.isSuccess()) {
			// 跳至重置完成
			Intent intent = new Intent(owner.activity,
					NewFindUserPwdThreeActivity.class);
			// This screen is not finished here; the completion screen's delayed task finishes it
			// later.
			owner.activity.startActivity(intent);
		} else {

			ToastUtils.show(owner.activity, result.getErrorMessage(),ResultType.WRONG);
		}
	}
}

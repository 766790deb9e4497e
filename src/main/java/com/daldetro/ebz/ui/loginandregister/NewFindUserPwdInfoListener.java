/*
 * Handles the reply to the registration-info lookup for the typed account. On success it takes the
 * email or mobile from the returned data, chosen by the activity's verify type, shows it masked in
 * the code field and locks that field. On failure it clears the fields, re-enables input and shows
 * the message.
 */
package com.daldetro.ebz.ui.loginandregister;

import java.util.Map;

import com.daldetro.ebz.R;
import com.daldetro.ebz.recover.RegisterInfoCallback;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.MaskUtils;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class NewFindUserPwdInfoListener implements RegisterInfoCallback {
	final NewFindUserPwdActivity activity;

	// 构造器
	NewFindUserPwdInfoListener(NewFindUserPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResult result) {
		if (result == null) {
			ToastUtils.show(activity,
					R.string.exception_network_exception,ResultType.WRONG);
		} else if (result.isSuccess()) {
			Map<String, Object> data = result.getData();
			// If the verify type matches neither branch, no address is stored and the fields keep
			// their text, but the token, the lock and the sending flag are still set below.
			if (activity.verifyType == "email") {
				activity.codeType = (String) data.get("email");
				activity.hintText.setText("已验证邮箱");
				activity.codeEdit.setText(MaskUtils
						.maskEmailAddress(activity.codeType));
				activity.idCodeEdit.setText("");
				activity.imageCodeEdit.setText("");
				activity.countDownHelper.resetCountDown();
			} else if (activity.verifyType == "mobile") {
				activity.codeType = (String) data.get("mobile");
				activity.hintText.setText("已验证手机");
				activity.codeEdit.setText(MaskUtils
						.maskFirst3Last4(activity.codeType));
				activity.idCodeEdit.setText("");
				activity.imageCodeEdit.setText("");
				activity.countDownHelper.resetCountDown();
			}
			// Because the token equals the field text, the delayed focus check skips a repeat
			// lookup while the code field stays filled.
			activity.token = activity.accountInput;
			activity.codeEdit.setEnabled(false);
			// The send-code listener sends a code for the ID-number and user-name tabs only while
			// this flag is true.
			activity.sendingFlag = true;
		} else {
			activity.codeEdit.setText("");
			activity.idCodeEdit.setText("");
			activity.imageCodeEdit.setText("");
			activity.countDownHelper.resetCountDown();
			activity.codeEdit.setEnabled(true);
			activity.sendingFlag = false;
			ToastUtils.show(activity, result.getErrorMessage(),ResultType.WRONG);
		}
	}

}

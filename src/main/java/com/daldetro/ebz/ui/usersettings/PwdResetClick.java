/*
 * Starts a service password check from the user info screen, but only for identity-verified users.
 */
package com.daldetro.ebz.ui.usersettings;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.daldetro.ebz.request.CustomerPwdCheckTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 *
 * 类说明：密码重置按钮点击事件
 * 根据用户是否实名认证，确定是否重置密码
 */
class PwdResetClick implements OnClickListener {
	final UserInfoActivity activity;

	PwdResetClick(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// An empty value, null or anything other than Y blocks the check with a toast. For Y,
		// CustomerPwdCheckTask runs with an empty argument, and PwdCheckCallback opens the
		// password screen on success.
		if (TextUtils.isEmpty(activity.identityVerified)
				|| !"Y".equals(activity.identityVerified)) {
			ToastUtils.show(activity, "您尚未进行身份认证，无法进行服务密码操作", ResultType.WRONG);
		} else {
			new CustomerPwdCheckTask(new PwdCheckCallback(this), activity)
					.execute("");
		}
	}
}

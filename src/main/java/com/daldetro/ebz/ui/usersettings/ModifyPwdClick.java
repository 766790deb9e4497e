/*
 * Opens ModifyUserPwdActivity from the user info screen on click, with no extras and no check
 * before it starts.
 */
package com.daldetro.ebz.ui.usersettings;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 打开修改密码页面的监听器类.
 *
 */
class ModifyPwdClick implements OnClickListener {

	final UserInfoActivity activity;

	ModifyPwdClick(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ModifyUserPwdActivity.class);
		activity.startActivity(intent);
	}
}

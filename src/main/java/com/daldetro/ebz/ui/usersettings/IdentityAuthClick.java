/*
 * Opens identity authentication from the user info screen unless the signed-in user is already
 * verified.
 */
package com.daldetro.ebz.ui.usersettings;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class IdentityAuthClick implements OnClickListener {
	final UserInfoActivity activity;

	IdentityAuthClick(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only the exact flag Y counts as verified. A null flag or any other value opens the
		// authentication screen, while Y only shows a toast.
		if (!"Y".equals(AppContext.getUserInfo().getIdentityFlag())) {
			Intent intent = new Intent(
					activity,
					com.daldetro.ebz.ui.usersettings.IdentityAuthenticationActivity.class);
			activity.startActivity(intent);
		} else {
			ToastUtils.show(activity, "您已通过身份认证", ResultType.RIGHT);
		}
	}
}

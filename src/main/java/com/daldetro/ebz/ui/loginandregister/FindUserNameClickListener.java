/*
 * On click, starts FindUserNameActivity from the login screen without calling removeOverlay first.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.content.Intent;
import android.view.View;

class FindUserNameClickListener implements View.OnClickListener {
	final LoginActivity activity;

	FindUserNameClickListener(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	@Override
	public void onClick(View v) {
		Intent findQIntent = new Intent(activity, FindUserNameActivity.class);
		activity.startActivity(findQIntent);
	}
}

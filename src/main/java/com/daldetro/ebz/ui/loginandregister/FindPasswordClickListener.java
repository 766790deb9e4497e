/*
 * On click, calls removeOverlay on the login activity and then starts NewFindUserPwdActivity on
 * top of it.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.content.Intent;
import android.view.View;

class FindPasswordClickListener implements View.OnClickListener {
	final LoginActivity activity;

	FindPasswordClickListener(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	@Override
	public void onClick(View v) {
		activity.removeOverlay();
		Intent findPQIntent = new Intent(activity, NewFindUserPwdActivity.class);
		activity.startActivity(findPQIntent);
	}
}

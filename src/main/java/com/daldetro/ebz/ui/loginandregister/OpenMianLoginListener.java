/*
 * On click, opens MianLoginActivity from the login screen; the login activity is not finished
 * here, so it stays underneath.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.ui.mianlogin.MianLoginActivity;

class OpenMianLoginListener implements View.OnClickListener {
	final LoginActivity activity;

	OpenMianLoginListener(LoginActivity loginActivity) {
		activity = loginActivity;
	}


	@Override
	public void onClick(View v) {
		Intent findPQIntent = new Intent(activity,MianLoginActivity.class);
		activity.startActivity(findPQIntent);
	}
}

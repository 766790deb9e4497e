/*
 * On click, clears the overlay and calls login only when validateInput returns true.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.View;

class LoginClickListener2 implements View.OnClickListener {
	final LoginActivity activity;

	LoginClickListener2(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	@Override
	public void onClick(View v) {
		activity.removeOverlay();
		if (activity.validateInput()) {
			activity.login();
		}
	}
}

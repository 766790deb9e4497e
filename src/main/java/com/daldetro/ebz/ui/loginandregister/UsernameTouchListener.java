/*
 * Opens the custom keyboard for the account field when it is touched, and clears the prefilled
 * account text on the first touch only.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.MotionEvent;
import android.view.View;

import com.daldetro.ebz.common.keyboard.SoftKeyboard;

class UsernameTouchListener implements View.OnTouchListener {
	final LoginActivity activity;

	UsernameTouchListener(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.firstLaunch) {
			activity.accountEdit.setText("");
			activity.firstLaunch = false;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.removeOverlay();
			activity.loginTask = new SoftKeyboard(activity,
					activity.accountEdit, false, true, 0);
			activity.overlayView = activity.loginTask.createKeyboardView(false);
			activity.showLoginPage();
		}
		// Returning false lets the EditText still process the touch itself, so it keeps its normal
		// focus and cursor handling.
		return false;
	}
}

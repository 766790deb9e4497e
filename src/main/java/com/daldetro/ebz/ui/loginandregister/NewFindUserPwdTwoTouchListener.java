package com.daldetro.ebz.ui.loginandregister;

import android.view.MotionEvent;
import android.view.View;

import com.daldetro.ebz.common.keyboard.SoftKeyboard;

/**
 * On each touch release, calls removeLoadingView, builds a new soft keyboard bound to the first
 * password field, stores its view in loadingView and asks the activity to update on the UI thread.
 */
class NewFindUserPwdTwoTouchListener implements View.OnTouchListener {
	final NewFindUserPwdTwoActivity activity;

	// 构造器
	NewFindUserPwdTwoTouchListener(NewFindUserPwdTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.removeLoadingView();

			final Boolean b = false;

			activity.loadingHelper = new SoftKeyboard(activity,
					activity.firstPasswordEdit, b, 0);

			activity.loadingView = activity.loadingHelper.createKeyboardView(true);
			activity.updateOnUiThread();
		}
		// Returning false leaves the event unconsumed, so the field still handles the touch.
		return false;
	}
}

/*
 * Starts a new thread running the delayed focus check on every focus change of the watched view,
 * whether focus was gained or lost.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.View;

class NewFindUserPwdFocusListener implements View.OnFocusChangeListener {
	final NewFindUserPwdActivity activity;

	// 构造器
	NewFindUserPwdFocusListener(NewFindUserPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		Thread registerCheckDelayTask = new Thread(
				new NewFindUserPwdFocusCheckTask(this));

		registerCheckDelayTask.start();
	}

}

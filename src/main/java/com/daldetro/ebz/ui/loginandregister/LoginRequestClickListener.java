/*
 * Refreshes the captcha: on click it removes the overlay and runs a new CaptchaTask that targets
 * the login screen's captcha image.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.View;

import com.daldetro.ebz.common.task.CaptchaTask;

class LoginRequestClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginRequestClickListener(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	@Override
	public void onClick(View v) {
		activity.removeOverlay();
		// 获取验证码
		new CaptchaTask(activity.captchaImage, activity)
				.execute("");
	}
}

/*
 * Loads a fresh captcha into the activity's count text view each time the refresh control is
 * tapped, passing an empty string to the task.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.View;

import com.daldetro.ebz.common.task.CaptchaTask;

class NewFindUserPwdRefreshListener implements View.OnClickListener {
	final NewFindUserPwdActivity activity;

	// 构造器
	NewFindUserPwdRefreshListener(NewFindUserPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 请求验证码
		new CaptchaTask(activity.countText,activity).execute("");
	}

}

/*
 * Sets the activity's emailChanged flag after every edit of the watched field, including text set
 * by code.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 验证邮箱改动后，须重新获取验证码 (发送成功时清除此标记)
 */
class NewFindUserPwdEmailWatcher implements TextWatcher {
	final NewFindUserPwdActivity activity;

	NewFindUserPwdEmailWatcher(NewFindUserPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The flag is only set here, never cleared. It stays true until other activity code resets
		// it.
		activity.emailChanged = true;
	}
}

/*
 * TextWatcher that, after every edit, compares the whole email text with the stored user email and
 * shows the verify row only when the two differ.
 */
package com.daldetro.ebz.ui.usersettings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 邮箱改得与原邮箱不同时显示验证码一行，改回则隐藏
 */
class EmailTextWatcher implements TextWatcher {
	final UserInfoActivity activity;

	EmailTextWatcher(UserInfoActivity activity) {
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
		// This is an exact, case-sensitive match. A null stored email never equals the text, so
		// the row then stays visible.
		boolean same = s.toString().equals(activity.userInfo.getEmail());
		activity.emailVerifyLayout.setVisibility(same ? View.GONE : View.VISIBLE);
	}
}

/*
 * Runs the base account watcher's handling first, then copies the field's text into the login
 * activity's savedPassword field.
 */
package com.daldetro.ebz.ui.loginandregister;

/**
 * 登录账号输入框的监听：除了记住密码的填充，还把用户输入的账号记作登录账号
 * (显示打码后的保存账号时不改)
 */
class AccountInputWatcher extends AccountTextWatcher {

	AccountInputWatcher(LoginActivity loginActivity) {
		super(loginActivity);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		super.onTextChanged(s, start, before, count);
		// Any text that contains an asterisk is skipped, so masked text never overwrites the
		// stored value.
		if (s.toString().indexOf('*') < 0) {
			activity.savedPassword = s.toString();
		}
	}
}

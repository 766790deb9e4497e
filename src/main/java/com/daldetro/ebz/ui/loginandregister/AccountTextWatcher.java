/*
 * Keeps the login form's password field and both checkboxes in step with the account field. On
 * every text change it compares the whole account text with the user name saved in AppPrefs, then
 * either restores the saved password or clears it.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.text.Editable;
import android.text.TextWatcher;

import com.daldetro.ebz.common.app.AppPrefs;

class AccountTextWatcher implements TextWatcher {
	final LoginActivity activity;

	AccountTextWatcher(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	// 当用户名输入框的用户名改变后，密码为空，如果输入正确用户名，将记住密码填充
	// 当记住密码，账号密码正确，自动登录为true时，如果输入正确用户名，密码，勾选自动登录
	// 密码不为空，但是改变用户名后，都应该将密码清空
	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// This reads the account field itself, not s. For example, with a saved name abc, typing
		// ab clears the password and both boxes, and typing the final c fills them back in.
		String userName = AppPrefs.getLoginUserName();
		if (userName != null) {
			if(activity.accountEdit.getText().toString().equals(userName)){
				String password = AppPrefs.getLoginUserPassword();
				if(activity.passwordEdit != null){
					activity.rememberCheckBox.setChecked(true);
					activity.passwordEdit.setText(password);
				}
				if(AppPrefs.getLoginFlag() != null && AppPrefs.getLoginFlag().equals("1")){
					activity.autoLoginCheckBox.setChecked(true);
					activity.passwordEdit.setText(password);
				}
			}else{
				activity.rememberCheckBox.setChecked(false);
				activity.autoLoginCheckBox.setChecked(false);
				activity.passwordEdit.setText("");
			}
		}else{
			activity.rememberCheckBox.setChecked(false);
			activity.autoLoginCheckBox.setChecked(false);
			activity.passwordEdit.setText("");
		}
	}
}

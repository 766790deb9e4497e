/*
 * Watches the account field and resets the verification-code state whenever the text stops
 * matching the activity's token.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 用户名/身份证号改动后，先前查到的验证手机或邮箱作废，须重新查询
 */
class NewFindUserPwdAccountWatcher implements TextWatcher {
	final NewFindUserPwdActivity activity;

	NewFindUserPwdAccountWatcher(NewFindUserPwdActivity activity) {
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
		// Text that still equals token leaves everything as it is. Any other text clears
		// sendingFlag, empties the code field and enables it again.
		if (!s.toString().equals(activity.token)) {
			activity.sendingFlag = false;
			activity.codeEdit.setText("");
			activity.codeEdit.setEnabled(true);
		}
	}
}

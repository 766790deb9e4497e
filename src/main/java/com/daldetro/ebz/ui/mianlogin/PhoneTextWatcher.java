/*
 * Sets the repayment step-one activity's phoneChanged flag after any edit of the phone field.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 获取验证码后改了手机号：须重新获取验证码。
 */
class PhoneTextWatcher implements TextWatcher {
	final MianHuankuanStepOneActivity activity;

	PhoneTextWatcher(MianHuankuanStepOneActivity activity) {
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
		// The flag is set on every edit, including text set by code, and is not cleared anywhere
		// in this class.
		activity.phoneChanged = true;
	}
}

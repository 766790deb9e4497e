/*
 * Rebuilds the mailing address through the activity's combineAddress each time the city field
 * changes.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 城市改动后重新拼通讯地址。
 */
class CityTextWatcher implements TextWatcher {
	final MianPolicyMtnHldCustInfoStepOneActivity activity;

	CityTextWatcher(MianPolicyMtnHldCustInfoStepOneActivity activity) {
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
		// This runs after every edit, including text set by code, so combineAddress must cope with
		// partly filled fields.
		activity.combineAddress();
	}
}

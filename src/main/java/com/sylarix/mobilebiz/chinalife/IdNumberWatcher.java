/*
 * Keeps the owner ID field in step with the insured ID field on an InsureStep5 screen.
 */
package com.sylarix.mobilebiz.chinalife;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 被保险人证件号输入监听：同车主时车主证件号随之变化
 */
class IdNumberWatcher implements TextWatcher {

	final InsureStep5 step;

	IdNumberWatcher(InsureStep5 step) {
		this.step = step;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Mirrors only while the toggle's text is exactly "Y"; the whole text is copied after
		// every change.
		if ("Y".equals(step.sameAsOwnerToggle.getText())) {
			step.ownerIdInput.setText(s.toString());
		}
	}
}

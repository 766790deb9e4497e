/*
 * Caps the home field at width 24 and rebuilds the combined address after every edit. The other
 * two callbacks are empty.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.text.Editable;
import android.text.TextWatcher;

class AddressLineThreeWatcher implements TextWatcher {
	final MianPolicyMtnHldCustInfoStepOneActivity activity;

	AddressLineThreeWatcher(MianPolicyMtnHldCustInfoStepOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		String raw = editable.toString();
		String truncated = this.activity.truncateByWidth(raw, 24);
		// Rewriting the field calls this watcher again. The equality check stops that repeat once
		// the text is already within the limit.
		if (!raw.equals(truncated)) {
			this.activity.homeInput.setText(truncated);
			// Keeps the cursor at the end after the text is replaced.
			this.activity.homeInput.setSelection(truncated.length());
		}
		this.activity.combineAddress();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}

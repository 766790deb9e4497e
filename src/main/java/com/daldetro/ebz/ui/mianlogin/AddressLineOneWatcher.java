/*
 * Caps the town field of MianPolicyMtnHldCustInfoStepOneActivity and rebuilds the combined address
 * after every edit. Only afterTextChanged does any work.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher for the town line: truncates the text with a limit of 24 and
 * then recombines the address.
 */
class AddressLineOneWatcher implements TextWatcher {
	final MianPolicyMtnHldCustInfoStepOneActivity activity;

	AddressLineOneWatcher(MianPolicyMtnHldCustInfoStepOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		String raw = editable.toString();
		String truncated = this.activity.truncateByWidth(raw, 24);
		// setText fires afterTextChanged again with the shortened text. This check ends that
		// nested call once truncating no longer changes the string.
		if (!raw.equals(truncated)) {
			this.activity.townInput.setText(truncated);
			// setText puts the cursor back at the start, so it is moved to the end of the text.
			this.activity.townInput.setSelection(truncated.length());
		}
		// This runs on every edit, including the nested call after truncation.
		this.activity.combineAddress();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}

/*
 * Shows the clear icon at the field's right end while it holds text, and removes it when the field
 * is empty.
 */
package com.sylarix.mobile;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class ClearIconTextWatcher implements TextWatcher {
	final EditTextActivity activity;
	/**
	 * Starts true because the field begins with no compound drawables; drawables are reset only on
	 * empty/non-empty transitions, not on every keystroke.
	 */
	private boolean iconHidden;

	ClearIconTextWatcher(EditTextActivity owner) {
		this.activity = owner;
		iconHidden = true;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (TextUtils.isEmpty(s)) {
			if (this.iconHidden == false) {
				// Passing all nulls also clears any other compound drawables on the field.
				activity.editText.setCompoundDrawablesWithIntrinsicBounds(
						null, null, null, null);
				this.iconHidden = true;
			}
		} else {
			if (this.iconHidden == true) {
				activity.editText.setCompoundDrawablesWithIntrinsicBounds(
						null, null, activity.clearIcon, null);
				this.iconHidden = false;
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}

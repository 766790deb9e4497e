/*
 * Shows a clear icon, imgX, at the right end of et while it holds text and removes it once the
 * text is emptied.
 */
package com.sylarix.mobilebiz.chinalife;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 设置textview清除键监听事件
 */
class ClearIconTextWatcher implements TextWatcher {
	final EditTextActivity1 activity;
	/**
	 * Tracks whether the icon is off, so drawables change only when the text crosses between empty
	 * and non-empty rather than on every keystroke.
	 */
	private boolean iconHidden;

	ClearIconTextWatcher(EditTextActivity1 editTextActivity1) {
		activity = editTextActivity1;
		iconHidden = true;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (TextUtils.isEmpty(s)) {
			if (!iconHidden) {
				activity.et.setCompoundDrawablesWithIntrinsicBounds(
						null, null, null, null);
				iconHidden = true;
			}
		} else {
			if (iconHidden) {
				activity.et.setCompoundDrawablesWithIntrinsicBounds(
						null, null, activity.imgX, null);
				iconHidden = false;
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}

/*
 * Shows the clear icon as the right compound drawable while the field has focus and holds text. It
 * removes every compound drawable when focus is lost, and the text watcher applies the same rule
 * as the text changes.
 */
package com.sylarix.mobile.widget;

import android.view.View;

/**
 * 为edittext失去或得到焦点监听器
 */
class ClearFocusListener implements View.OnFocusChangeListener {
	final VerifyEditText editText;

	ClearFocusListener(VerifyEditText editText) {
		this.editText = editText;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			String val = editText.getText().toString();
			// Focusing an empty field shows no icon, so a tap on the right edge cannot clear
			// anything.
			if (!"".equals(val)) {
				editText.setCompoundDrawablesWithIntrinsicBounds(null, null,
						editText.clearIcon, null);
				editText.setClearOnTouch(true);
			} else {
				editText.setCompoundDrawablesWithIntrinsicBounds(null, null,
						null, null);
				editText.setClearOnTouch(false);
			}
		} else {
			editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
					null);
			editText.setClearOnTouch(false);
		}

	}

}

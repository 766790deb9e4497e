/*
 * Puts the chosen entry's key, not its value, into et and moves the cursor to its end; the
 * activity stays open.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.AmountInputListener;

class SelectTextListener implements AmountInputListener {

	final EditTextActivity1 activity;

	SelectTextListener(EditTextActivity1 editTextActivity1) {
		activity = editTextActivity1;
	}

	@Override
	public void onSelected(int i, String key, String value) {
		activity.et.setText(key);
		activity.et.setSelection(key.length());
	}
}

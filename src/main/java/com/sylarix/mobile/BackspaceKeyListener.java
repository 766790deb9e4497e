/*
 * Blocks the delete key once the field holds exactly one character, so backspace can never empty
 * it; EditTextActivity installs it only when notdelete is set.
 */
package com.sylarix.mobile;

import android.view.KeyEvent;
import android.view.View;

class BackspaceKeyListener implements View.OnKeyListener {
	final EditTextActivity activity;

	BackspaceKeyListener(EditTextActivity owner) {
		this.activity = owner;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (activity.editText.getText().toString().length() == 1
				&& event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
			return true;
		}
		return false;
	}
}

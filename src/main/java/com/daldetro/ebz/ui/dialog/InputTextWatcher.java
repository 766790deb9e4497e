/*
 * Keeps the InputDialog's confirm button enabled and clickable only while the input field holds
 * text. On every change it also copies the current text into the dialog's inputText field.
 */
package com.daldetro.ebz.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/*
 * 监听输入框变化的方法
 */
class InputTextWatcher implements TextWatcher {
	final InputDialog owner;

	InputTextWatcher(InputDialog owner) {
		this.owner = owner;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		owner.inputText = owner.inputField.getText().toString();
		// One character or more enables the button; deleting back to empty disables it again.
		if (owner.inputText.length() > 0) {
			owner.confirmButton.setEnabled(true);
			owner.confirmButton.setClickable(true);
		} else {
			owner.confirmButton.setEnabled(false);
			owner.confirmButton.setClickable(false);
		}
	}
}

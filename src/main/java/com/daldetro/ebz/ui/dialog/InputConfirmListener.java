/*
 * Confirms the InputDialog's entry. If the field holds at least one character, the text goes to
 * the callback, which is called unchecked and so must be non-null, and the dialog closes. Empty
 * input leaves it open.
 */
package com.daldetro.ebz.ui.dialog;

import android.view.View;

class InputConfirmListener implements View.OnClickListener {
	final InputDialog owner;

	InputConfirmListener(InputDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (owner.inputField.getText().toString().length() >= 1) {
			owner.callback.onInput(owner.inputField.getText().toString());
			owner.dismiss();
		}
	}
}

package com.daldetro.ebz.ui.dialog;

import android.view.View;

/**
 * Event handler that responds to the message dialog's OK button being pressed.
 */
class OkClickListener implements android.view.View.OnClickListener {

	final MessageDialog owner;

	OkClickListener(MessageDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Dismisses before notifying, so the listener runs with the dialog closed and gets the
		// confirm button as the view.
		owner.dismiss();

		if (owner.confirmListener != null) {
			owner.confirmListener.onClick(owner.confirmButton);
		}
	}
}

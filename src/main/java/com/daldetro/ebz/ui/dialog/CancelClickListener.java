package com.daldetro.ebz.ui.dialog;

import android.view.View;

/**
 * Event listener that responds when the Cancel date button is pressed.
 */
class CancelClickListener implements View.OnClickListener {

	final DatePickerDialog owner;

	CancelClickListener(DatePickerDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Closes without calling the callback, and re-enables the anchor so it can open the dialog
		// again.
		owner.dismiss();
		owner.enableAnchor();
	}
}

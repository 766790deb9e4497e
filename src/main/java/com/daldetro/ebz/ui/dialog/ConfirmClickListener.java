package com.daldetro.ebz.ui.dialog;

import android.view.View;

/**
 * Event listener that responds when the Confirm date button is pressed.
 */
class ConfirmClickListener implements View.OnClickListener {

	final DatePickerDialog owner;

	ConfirmClickListener(DatePickerDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismiss();
		owner.enableAnchor();
		// The callback is optional; without one, confirm only closes the dialog. The date is read
		// after dismiss.
		if (owner.callback != null) {
			owner.callback.select(owner.getSelectedDate());
		}
	}
}

/*
 * Opens a DatePickerDialog anchored to the tapped view when the birthday field is clicked; the
 * chosen date comes back through a BirthdayPickerCallback bound to this listener.
 */
package com.daldetro.ebz.ui.gevey;

import android.view.View;

import com.daldetro.ebz.ui.dialog.DatePickerDialog;

class BirthdayPickerClickListener implements View.OnClickListener {

	final CardStepTwoActivity activity;

	BirthdayPickerClickListener(CardStepTwoActivity cardStepTwoActivity) {
		super();
		activity = cardStepTwoActivity;
	}

	@Override
	public void onClick(View v) {

		// The dialog starts from the current birthday text as a string, or from null when
		// getText() equals the empty string.
		DatePickerDialog datepickerdialog = new DatePickerDialog(activity, v,
				new BirthdayPickerCallback(this), activity.birthdayText
						.getText().equals("") ? null : activity.birthdayText
						.getText().toString());
		datepickerdialog.show();

	}
}

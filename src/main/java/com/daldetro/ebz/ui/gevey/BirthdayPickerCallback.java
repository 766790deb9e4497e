/*
 * Receives the date chosen in the birthday picker that BirthdayPickerClickListener opens, and
 * writes it into the step-two activity's birthday text field.
 */
package com.daldetro.ebz.ui.gevey;

import com.daldetro.ebz.ui.dialog.OnTextSelectedListener;

class BirthdayPickerCallback implements OnTextSelectedListener {
	final com.daldetro.ebz.ui.gevey.BirthdayPickerClickListener listener;

	public void select(String s) {
		listener.activity.birthdayText.setText(s);
	}

	BirthdayPickerCallback(BirthdayPickerClickListener birthdayPickerClickListener) {
		super();
		listener = birthdayPickerClickListener;
	}
}

/*
 * Writes the date returned by the insured person's birthday picker into AddInsuredActivity's
 * birthday view unchanged.
 */
package com.daldetro.ebz.ui.gevey;

import com.daldetro.ebz.ui.dialog.OnTextSelectedListener;

class InsuredBirthdaySelectListener implements OnTextSelectedListener {

	final AddInsuredActivity activity;

	InsuredBirthdaySelectListener(
			AddInsuredActivity addInsuredActivity) {
		super();
		activity = addInsuredActivity;
	}

	public void select(String s) {
		activity.birthdayView.setText(s);
	}
}

/*
 * Writes the date returned by the holder's birthday picker into AddHolderActivity's birthday view
 * unchanged.
 */
package com.daldetro.ebz.ui.gevey;

import com.daldetro.ebz.ui.dialog.OnTextSelectedListener;

class HolderBirthdaySelectListener implements OnTextSelectedListener {

	final AddHolderActivity activity;

	HolderBirthdaySelectListener(AddHolderActivity addHolderActivity) {
		super();
		activity = addHolderActivity;
	}

	public void select(String s) {
		activity.birthdayView.setText(s);
	}
}

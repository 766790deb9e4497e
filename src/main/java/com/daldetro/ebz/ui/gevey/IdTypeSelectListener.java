/*
 * When a text is selected, writes it into the held AddBeneActivity's birthdayView; no other field
 * changes.
 */
package com.daldetro.ebz.ui.gevey;

import com.daldetro.ebz.ui.dialog.OnTextSelectedListener;

class IdTypeSelectListener implements OnTextSelectedListener {

	final AddBeneActivity activity;

	IdTypeSelectListener(AddBeneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void select(String text) {
		activity.birthdayView.setText(text);
	}

}

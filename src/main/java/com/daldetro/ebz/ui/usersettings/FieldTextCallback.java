/*
 * Puts a text chosen in a selection dialog into the user info screen's birthday field, unchanged.
 */
package com.daldetro.ebz.ui.usersettings;

import com.daldetro.ebz.ui.dialog.OnTextSelectedListener;

class FieldTextCallback implements OnTextSelectedListener {
	final UserInfoActivity activity;

	FieldTextCallback(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
		public void select(String selectText) {
			activity.birthdayText.setText(selectText);
		}
}

/*
 * Puts a string chosen in a selection dialog into the user info screen's ID type field.
 */
package com.daldetro.ebz.ui.usersettings;

import com.daldetro.ebz.ui.dialog.StringSelectCallback;

class LabelTextCallback implements StringSelectCallback {
	final UserInfoActivity activity;

	LabelTextCallback(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStringSelected(String value) {
		activity.idTypeText.setText(value);

	}
}

/*
 * Forwards a click to the user info activity's birthday picker and passes the clicked view along
 * unchanged.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;
import android.view.View.OnClickListener;

class ProfileSecondClick implements OnClickListener {

	final UserInfoActivity activity;

	ProfileSecondClick(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.showBirthdayPicker(v);
	}
}

/*
 * Forwards a click to the user info activity's certificate type picker and passes the clicked view
 * along.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;
import android.view.View.OnClickListener;

class ProfileFirstClick implements OnClickListener {

	final UserInfoActivity activity;

	ProfileFirstClick(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showCertTypePicker(v);
	}
}

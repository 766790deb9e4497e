/*
 * Logs out from the settings screen after clearing the cached loans.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;
import android.view.View.OnClickListener;

import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppPrefs;

class LogoutClick implements OnClickListener{

	final UserSettingsActivity activity;

	LogoutClick(UserSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SessionData.setLoans(null);
		// A login flag of 1 becomes 2; a flag of 2, null or any other value is left as it is
		// before logout runs.
		if (AppPrefs.getLoginFlag() != null && AppPrefs.getLoginFlag().equals("1")) {
			AppPrefs.setLoginFlag("2");
		} else if (AppPrefs.getLoginFlag() != null && AppPrefs.getLoginFlag().equals("2")) {
		}
		activity.logout();
	}
}

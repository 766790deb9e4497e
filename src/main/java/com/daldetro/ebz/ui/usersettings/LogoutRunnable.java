/*
 * Sends the logout request to the server with no parameters. An IOException is only printed, so a
 * failed request changes nothing else.
 */
package com.daldetro.ebz.ui.usersettings;

import com.daldetro.ebz.common.result.RequestHelper;

import java.io.IOException;

class LogoutRunnable implements Runnable {

	final UserSettingsActivity activity;

	LogoutRunnable(UserSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			RequestHelper.request("mobile/login.do?method=logout", null);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

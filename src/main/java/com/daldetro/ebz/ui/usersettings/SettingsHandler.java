/*
 * Reloads policies from the settings screen when messages 0, 1 or 2 arrive.
 */
package com.daldetro.ebz.ui.usersettings;

import android.os.Handler;
import android.os.Message;

import com.daldetro.ebz.common.app.AppContext;

class SettingsHandler extends Handler {
	final UserSettingsActivity activity;

	SettingsHandler(UserSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// super.dispatchMessage runs first, so any message callback or handleMessage sees the
		// message before policies reload.
		super.dispatchMessage(msg);
		// Only a signed-in user whose identity flag is not Y triggers loadPolicy; any other
		// message code is ignored.
		switch (msg.what) {
			case 0:
			case 1:
			case 2:
				if (AppContext.getUserInfo() != null
						&& !"Y".equals(AppContext.getUserInfo().getIdentityFlag())) {
					activity.loadPolicy();
				}
				break;
		}
	}
}

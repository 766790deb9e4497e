/*
 * Selection callback that writes the chosen type string into the activity's referrerTypeText,
 * replacing what it showed before.
 */
package com.daldetro.ebz.ui.usersettings;

import com.daldetro.ebz.ui.dialog.StringSelectCallback;

/**
 * 推荐人类型选定后显示所选类型
 */
class RefereesChannelCallback implements StringSelectCallback {
	final RefereesSettingActivity activity;

	RefereesChannelCallback(RefereesSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStringSelected(String item) {
		activity.referrerTypeText.setText(item);
	}
}

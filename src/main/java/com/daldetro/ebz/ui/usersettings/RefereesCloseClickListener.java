/*
 * Main-button handler for type 02 that finishes RefereesSettingActivity at once, submitting
 * nothing and setting no result.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;

/**
 * 类型 02 的主按钮：关闭
 */
class RefereesCloseClickListener implements View.OnClickListener {
	final RefereesSettingActivity activity;

	RefereesCloseClickListener(RefereesSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

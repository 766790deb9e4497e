/*
 * Confirm button of the check dialog, which hands straight to submitReferral on
 * RefereesSettingActivity without checks of its own.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;

/**
 * 核对对话框的“确认”：提交推荐码
 */
class RefereesCodeVerifyClickListener implements View.OnClickListener {
	final RefereesSettingActivity activity;

	RefereesCodeVerifyClickListener(RefereesSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitReferral();
	}
}

/*
 * Back button handler that finishes RefereesSettingActivity directly, with no confirmation and no
 * result set.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;

/**
 * 返回：关闭推荐人设置
 */
class RefereesBackClickListener implements View.OnClickListener {
	final RefereesSettingActivity activity;

	RefereesBackClickListener(RefereesSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

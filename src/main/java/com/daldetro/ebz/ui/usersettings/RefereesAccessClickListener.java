/*
 * A click on the referrer type row asks RefereesSettingActivity to show its type chooser, passing
 * the clicked view.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;

/**
 * 推荐人类型一行：弹出类型选择
 */
class RefereesAccessClickListener implements View.OnClickListener {
	final RefereesSettingActivity activity;

	RefereesAccessClickListener(RefereesSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showTypeChooser(v);
	}
}

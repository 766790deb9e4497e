/*
 * Next-step button handler that finishes RefereesSettingActivity at once, the same single action
 * as the back and close buttons.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;

/**
 * 下一步：关闭推荐人设置
 */
class RefereesResultClickListener implements View.OnClickListener {
	final RefereesSettingActivity activity;

	RefereesResultClickListener(RefereesSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

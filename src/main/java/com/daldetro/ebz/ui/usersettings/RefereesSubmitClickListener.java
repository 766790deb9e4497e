/*
 * Main-button handler for type 01 that calls confirmReferral only after validateInput returns
 * true.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;

/**
 * 类型 01 的主按钮：校验后请用户核对推荐码
 */
class RefereesSubmitClickListener implements View.OnClickListener {
	final RefereesSettingActivity activity;

	RefereesSubmitClickListener(RefereesSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.validateInput()) {
			activity.confirmReferral();
		}
	}
}

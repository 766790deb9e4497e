/*
 * Submit handler that runs validateInput and, only when it returns true, calls confirmReferral so
 * the code can be checked.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;

/**
 * 提交推荐码：校验后请用户核对
 */
class RefereesQrCodeClickListener implements View.OnClickListener {
	final RefereesSettingActivity activity;

	RefereesQrCodeClickListener(RefereesSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.validateInput()) {
			activity.confirmReferral();
		}
	}
}

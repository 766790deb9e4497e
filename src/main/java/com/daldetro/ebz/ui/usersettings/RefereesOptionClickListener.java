/*
 * Cancel button of the check dialog; its onClick body is empty, so the referral code stays
 * unsubmitted.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;

/**
 * 核对对话框的“取消”：不提交
 */
class RefereesOptionClickListener implements View.OnClickListener {
	final RefereesSettingActivity activity;

	RefereesOptionClickListener(RefereesSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}

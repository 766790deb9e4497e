/*
 * Handler that finishes RefereesSettingActivity on every message, whatever its what field, so any
 * send closes the screen.
 */
package com.daldetro.ebz.ui.usersettings;

import android.os.Handler;
import android.os.Message;

/**
 * 推荐人设置完成：关闭界面
 */
class RefereesMessageHandler extends Handler {
	final RefereesSettingActivity activity;

	RefereesMessageHandler(RefereesSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.finish();
	}
}

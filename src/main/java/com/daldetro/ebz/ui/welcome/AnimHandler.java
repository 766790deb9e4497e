/*
 * Handler that, on message what 1, makes msg.obj clickable again; obj must then be a View, and
 * other what values are ignored.
 */
package com.daldetro.ebz.ui.welcome;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 延时消息 1：让暂时不可点的菜单项恢复可点
 */
class AnimHandler extends Handler {
	final MainActivityNew2 activity;

	AnimHandler(MainActivityNew2 activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			((View) msg.obj).setClickable(true);
		}
	}
}

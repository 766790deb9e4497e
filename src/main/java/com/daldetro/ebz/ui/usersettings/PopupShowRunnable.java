/*
 * Adds the activity's popupView as a full-width window anchored to the bottom. The layout params
 * and WindowManager are stored on the activity so the view can be removed later.
 */
package com.daldetro.ebz.ui.usersettings;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * 在窗口底部显示修改密码界面的软键盘
 */
class PopupShowRunnable implements Runnable {
	final ModifyUserPwdActivity activity;

	PopupShowRunnable(ModifyUserPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// FLAG_NOT_TOUCH_MODAL lets touches outside the popup reach the activity behind it.
		this.activity.popupParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
				PixelFormat.TRANSLUCENT);
		this.activity.popupParams.gravity = Gravity.BOTTOM;
		this.activity.popupParams.windowAnimations = android.R.style.Animation_InputMethod;
		this.activity.windowManager = (WindowManager) this.activity.getSystemService("window");
		// popupView must be set and not already attached; adding it twice makes WindowManager
		// throw.
		this.activity.windowManager.addView(this.activity.popupView, this.activity.popupParams);
	}
}

/*
 * Adds the activity's loadingView as a window at the bottom of the screen, full width and as tall
 * as its content, using input-method animations.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

class NewFindUserPwdTwoShowPopupTask implements Runnable {
	final NewFindUserPwdTwoActivity activity;

	// 构造器
	NewFindUserPwdTwoShowPopupTask(NewFindUserPwdTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		// FLAG_NOT_TOUCH_MODAL passes touches outside this window on to windows behind it, so the
		// screen's fields stay usable while the view is shown.
		activity.layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
						| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
				PixelFormat.TRANSLUCENT);

		activity.layoutParams.gravity = Gravity.BOTTOM;
		activity.layoutParams.windowAnimations = android.R.style.Animation_InputMethod;
		activity.windowManager = (WindowManager) activity
				.getSystemService(Activity.WINDOW_SERVICE);

		// The params and the window manager are stored on the activity before the view is added,
		// so other activity code can reach the same window manager.
		activity.windowManager.addView(activity.loadingView, activity.layoutParams);
	}

}

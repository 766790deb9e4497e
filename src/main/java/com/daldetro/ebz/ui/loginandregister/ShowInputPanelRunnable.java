/*
 * Shows the activity's current overlayView as a full-width window docked at the bottom, and stores
 * the layout params and WindowManager on the activity.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;

class ShowInputPanelRunnable implements Runnable {
	final LoginActivity activity;

	ShowInputPanelRunnable(LoginActivity loginActivity) {
		activity = loginActivity;
	}
	@Override
	public void run() {
		// FLAG_NOT_TOUCH_MODAL lets touches outside this panel still reach the activity's own
		// window.
		activity.layoutParams = new WindowManager.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
						| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
				PixelFormat.TRANSLUCENT);
		activity.layoutParams.gravity = Gravity.BOTTOM;
		activity.layoutParams.windowAnimations = android.R.style.Animation_InputMethod;
		activity.windowManager = (WindowManager) activity
				.getSystemService(Context.WINDOW_SERVICE);
		// overlayView must already be built and must not already be attached, or addView throws.
		activity.windowManager.addView(activity.overlayView, activity.layoutParams);
	}
}

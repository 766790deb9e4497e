/*
 * Attaches the registration activity's loadingView as a separate window at the bottom of the
 * screen. The layout params and the WindowManager are stored in activity fields. Because it adds a
 * window, the run method must execute on the UI thread.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * Adds the overlay view to the window at the bottom of the screen.
 */
class PopupWindowShower implements Runnable {
    final RegisterStepOneActivity activity;

    PopupWindowShower(RegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingLayoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        activity.loadingLayoutParams.gravity = Gravity.BOTTOM;
        // The input method animation makes the panel slide in the way the soft keyboard does.
        activity.loadingLayoutParams.windowAnimations = android.R.style.Animation_InputMethod;
        activity.windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        activity.windowManager.addView(activity.loadingView, activity.loadingLayoutParams);
    }
}

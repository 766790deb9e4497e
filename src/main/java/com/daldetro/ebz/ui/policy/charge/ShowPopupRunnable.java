/*
 * Adds the activity's loadingView as an overlay window at the bottom of the screen, with full
 * width, content height and the input-method animation. The layout params and the WindowManager
 * are kept on the activity.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

/** 显示弹出窗的可执行体 */
class ShowPopupRunnable implements Runnable {

    final TestCodeChargeActivity activity;

    ShowPopupRunnable(TestCodeChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        activity.layoutParams.gravity = Gravity.BOTTOM;
        activity.layoutParams.windowAnimations = android.R.style.Animation_InputMethod;
        activity.windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        activity.windowManager.addView(activity.loadingView, activity.layoutParams);
    }
}

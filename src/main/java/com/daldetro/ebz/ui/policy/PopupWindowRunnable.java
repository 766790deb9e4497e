/*
 * Adds the activity's overlayView to the window manager as a full-width, content-high window at
 * the bottom of the screen, and stores the layout params and the manager on the activity.
 */
package com.daldetro.ebz.ui.policy;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

class PopupWindowRunnable implements Runnable {
    final PolicyJiaoFeiPinCiCodeActivity activity;

    PopupWindowRunnable(PolicyJiaoFeiPinCiCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // FLAG_NOT_TOUCH_MODAL lets touches outside the overlay reach the windows behind it, and
        // TRANSLUCENT allows a see-through background.
        activity.layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        // Anchors the window to the bottom edge.
        activity.layoutParams.gravity = Gravity.BOTTOM;
        // The overlay appears and leaves with the system input-method animation.
        activity.layoutParams.windowAnimations = android.R.style.Animation_InputMethod;
        // Each run replaces any earlier windowManager and layoutParams held by the activity.
        activity.windowManager = (WindowManager)activity.getSystemService("window");
        activity.windowManager.addView(activity.overlayView, activity.layoutParams);
    }
}

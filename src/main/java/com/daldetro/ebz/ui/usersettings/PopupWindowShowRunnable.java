/*
 * Adds the activity's popupView to the screen as a separate window through WindowManager. It
 * stores the layout params and the window manager on the activity. popupView must already be set
 * when this runs.
 */
package com.daldetro.ebz.ui.usersettings;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

class PopupWindowShowRunnable implements Runnable {
    final ValidateHasCustomerPwdActivity activity;

    PopupWindowShowRunnable(ValidateHasCustomerPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The window is full width and content height and is laid out in screen coordinates;
        // FLAG_NOT_TOUCH_MODAL passes touches outside the popup to the windows behind it.
        this.activity.popupParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        // Bottom gravity plus the input-method animation make the popup enter like the system
        // keyboard.
        this.activity.popupParams.gravity = Gravity.BOTTOM;
        this.activity.popupParams.windowAnimations = android.R.style.Animation_InputMethod;
        this.activity.windowManager = (WindowManager) this.activity.getSystemService("window");
        this.activity.windowManager.addView(this.activity.popupView, this.activity.popupParams);
    }
}

/*
 * Runnable that builds window layout params for the code activity and adds its view group vg to
 * the window manager as a bottom-anchored overlay.
 */
package com.daldetro.ebz.ui.policy;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

class LayoutPopupRunnable implements Runnable
{
    final PolicyMtnHldCustInfoCodeActivity activity;

    LayoutPopupRunnable(PolicyMtnHldCustInfoCodeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // Full-width, wrap-content-height overlay; changing the flags or format changes how the
        // window is added.
        activity.wmParams = new android.view.WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        // Bottom gravity with the input-method animation makes the overlay slide in like a soft
        // keyboard.
        activity.wmParams.gravity = Gravity.BOTTOM;
        activity.wmParams.windowAnimations = android.R.style.Animation_InputMethod;
        // The manager is kept on the activity next to wmParams.
        activity.wm = (WindowManager)activity.getSystemService("window");
        // A view can be added to a window manager only once; adding vg again while attached
        // throws.
        activity.wm.addView(activity.vg, activity.wmParams);
    }
}

/*
 * Attaches the activity's verifyOverlay view as a separate application window pinned to the bottom
 * of the screen, at full width and content height. It stores the layout params and the
 * WindowManager in the activity's fields. verifyOverlay must already be built before run executes,
 * as ShowPopupTouchListener does.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

class AddPopupWindowTask implements Runnable {
    final PolicyBaoFeiDianjiaoCodeActivity activity;

    AddPopupWindowTask(PolicyBaoFeiDianjiaoCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.overlayParams = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        activity.overlayParams.gravity = Gravity.BOTTOM;
        activity.overlayParams.windowAnimations = android.R.style.Animation_InputMethod;
        activity.windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        activity.windowManager.addView(activity.verifyOverlay, activity.overlayParams);
    }
}

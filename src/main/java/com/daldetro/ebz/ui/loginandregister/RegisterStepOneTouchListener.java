/*
 * Calls dismissLoading on every touch event, not just on release, and never consumes the event.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.MotionEvent;
import android.view.View;

class RegisterStepOneTouchListener implements View.OnTouchListener {
    final RegisterStepOneActivity activity;

    RegisterStepOneTouchListener(RegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.dismissLoading();
        return false;
    }
}

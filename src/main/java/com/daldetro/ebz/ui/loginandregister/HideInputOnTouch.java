/*
 * Dismisses the registration activity's loading view on every touch event, not only on release. It
 * returns false, so the touched view still processes the event.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.MotionEvent;
import android.view.View;

/**
 * OnTouchListener that hides the loading indicator.
 */
class HideInputOnTouch implements View.OnTouchListener {
    final RegisterStepOneActivity activity;

    HideInputOnTouch(RegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.dismissLoading();
        return false;
    }
}

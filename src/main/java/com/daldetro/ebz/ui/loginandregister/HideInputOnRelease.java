/*
 * Dismisses the registration activity's loading view when a touch is released. It returns false,
 * so the touched view still handles the event itself.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.MotionEvent;
import android.view.View;

/**
 * OnTouchListener that dismisses loading on touch-up.
 */
class HideInputOnRelease implements View.OnTouchListener {
    final RegisterStepOneActivity activity;

    HideInputOnRelease(RegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.dismissLoading();
        }
        return false;
    }
}

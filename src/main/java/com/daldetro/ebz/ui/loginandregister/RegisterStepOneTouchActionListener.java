/*
 * Calls the activity's dismissLoading only when a touch is released, ignores down and move events,
 * and never consumes the event.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.MotionEvent;
import android.view.View;

class RegisterStepOneTouchActionListener implements View.OnTouchListener {
    final RegisterStepOneActivity activity;

   

    RegisterStepOneTouchActionListener(RegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP) {
            activity.dismissLoading();
        }
        return false;
    }
}

/*
 * On touch release, swaps the login activity's overlay for a new soft keyboard bound to the
 * captcha field and shows the login page again. It returns false, leaving the touch to the view
 * itself.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.MotionEvent;
import android.view.View;

import com.daldetro.ebz.common.keyboard.SoftKeyboard;

/**
 * OnTouchListener that rebuilds the soft keyboard on touch-up.
 */
class LoginTouchListener2 implements View.OnTouchListener {
    final LoginActivity activity;

    LoginTouchListener2(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.removeOverlay();
            // removeOverlay runs before overlayView is reassigned, while that field still refers
            // to the old view.
            activity.loginTask = new SoftKeyboard(activity, activity.captchaEdit, (Boolean) true, true, 0);
            activity.overlayView = activity.loginTask.createKeyboardView(false);
            activity.showLoginPage();
        }
        return false;
    }
}

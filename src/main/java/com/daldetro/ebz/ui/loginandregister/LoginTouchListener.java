/*
 * On each tap release, replaces the login screen's custom keyboard with a fresh SoftKeyboard bound
 * to the password field, stores it and its view on the LoginActivity, and then shows the login
 * page.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.MotionEvent;
import android.view.View;

import com.daldetro.ebz.common.keyboard.SoftKeyboard;

class LoginTouchListener implements View.OnTouchListener {
    final LoginActivity activity;

    LoginTouchListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP acts, so the keyboard is rebuilt once per tap release.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.removeOverlay();
            activity.loginTask = new SoftKeyboard(activity,
                    activity.passwordEdit, Boolean.valueOf(false), true,
                    0);
            activity.overlayView = activity.loginTask.createKeyboardView(true);
            activity.showLoginPage();
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}

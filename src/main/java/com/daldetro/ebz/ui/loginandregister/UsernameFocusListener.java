package com.daldetro.ebz.ui.loginandregister;

import android.view.View;

/**
 * OnFocusChangeListener for username field.
 * Passes the focus state on and starts DelayedFocusThread when focus is gained.
 */
class UsernameFocusListener implements View.OnFocusChangeListener {
    final LoginActivity activity;

    UsernameFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Every focus change is forwarded. Only gaining focus schedules the delayed message.
        activity.captchaEdit.setFocusState(hasFocus);
        if (hasFocus) {
            new DelayedFocusThread(this).start();
        }
    }
}

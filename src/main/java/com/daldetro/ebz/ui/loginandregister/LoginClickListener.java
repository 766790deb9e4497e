/*
 * Starts a DelayedTapThread on click. That thread waits 500 ms off the UI thread and then sends an
 * empty message to the login activity's loginHandler.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.View;

/**
 * OnClickListener that starts DelayedTapThread.
 */
class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new DelayedTapThread(this).start();
    }
}

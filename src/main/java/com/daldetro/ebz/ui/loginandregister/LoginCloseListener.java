/*
 * Removes the login activity's overlay when clicked, the same single call that LoginCancelListener
 * makes.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.View;

/**
 * OnClickListener that removes the overlay.
 */
class LoginCloseListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginCloseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.removeOverlay();
    }
}

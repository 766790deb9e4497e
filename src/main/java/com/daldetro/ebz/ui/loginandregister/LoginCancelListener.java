/*
 * Removes the login activity's overlay when clicked, the same single call that LoginCloseListener
 * makes.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.View;

/**
 * OnClickListener that removes the overlay.
 */
class LoginCancelListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginCancelListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.removeOverlay();
    }
}

/*
 * Calls only the login activity's dismissLoading when clicked and leaves all other login state
 * untouched.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.View;

/**
 * OnClickListener that dismisses the loading state.
 */
class LoginHandlerListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginHandlerListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissLoading();
    }
}

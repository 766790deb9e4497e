/*
 * Builds an Intent for MainActivity from the Context it is given but starts it through the held
 * login activity. The login activity itself is not finished here.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.content.Context;
import android.content.Intent;

import com.sylarix.mobilebiz.chinalife.widget.ContextCallback;
import com.daldetro.ebz.ui.welcome.MainActivity;

/**
 * ContextCallback that navigates to MainActivity.
 */
class MainActivityLauncher implements ContextCallback {
    final LoginActivity activity;

    MainActivityLauncher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        activity.startActivity(intent);
    }
}

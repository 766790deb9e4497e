/*
 * Ignores every click. The stored activity is never read.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.View;

class RegisterNoopListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterNoopListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {}
}

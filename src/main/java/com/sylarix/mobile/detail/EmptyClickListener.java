/*
 * Click handler for the dialog's stay-on-page button; onClick is empty, so tapping it runs no code
 * here.
 */
package com.sylarix.mobile.detail;

import android.view.View;

class EmptyClickListener
        implements View.OnClickListener {
    final PasswordCheckCallback callback;

    EmptyClickListener(PasswordCheckCallback passwordCheckCallback) {
        callback = passwordCheckCallback;
    }

    @Override
    public void onClick(View view) {
    }
}

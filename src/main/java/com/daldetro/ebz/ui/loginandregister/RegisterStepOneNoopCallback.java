/*
 * Code callback whose handler ignores the received code. The stored activity is never read.
 */
package com.daldetro.ebz.ui.loginandregister;

import com.daldetro.ebz.common.task.CodeCallback;

class RegisterStepOneNoopCallback implements CodeCallback {
    final RegisterStepOneActivity activity;

    RegisterStepOneNoopCallback(RegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeReceived(String code) {}
}

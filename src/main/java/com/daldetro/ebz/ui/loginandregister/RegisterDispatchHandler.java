/*
 * Dispatches each message normally and then finishes the registration activity in either of
 * layoutOne's visibility states. The message contents are never read.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Handler that finishes the activity once a message is dispatched.
 */
class RegisterDispatchHandler extends Handler {
    final RegisterStepOneActivity activity;

    RegisterDispatchHandler(RegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        if (activity.layoutOne.getVisibility() == View.GONE) {
            activity.finish();
        } else {
            activity.finish();
        }
    }
}

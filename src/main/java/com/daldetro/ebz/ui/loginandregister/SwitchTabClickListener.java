/*
 * Handles the title-bar button: on the register tab it sends message 0 to
 * RegisterStepOneActivity.resultHandler, otherwise it finishes the activity group.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.View;

class SwitchTabClickListener implements View.OnClickListener {
    final LoginManagerActivityGroup activity;

    SwitchTabClickListener(LoginManagerActivityGroup activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean result = activity.titleView.getText().toString()
                .equals("注册");
        if (result) {
            // Requires RegisterStepOneActivity to have been created, since resultHandler is null
            // until then.
            RegisterStepOneActivity.resultHandler.sendEmptyMessage(0);
        } else {
            activity.finish();
        }
    }
}

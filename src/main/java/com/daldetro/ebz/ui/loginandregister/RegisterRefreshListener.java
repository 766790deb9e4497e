/*
 * Requests a new captcha into the registration screen's send-code view on each tap, passing an
 * empty string to the task.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.View;

import com.daldetro.ebz.common.task.CaptchaTask;

class RegisterRefreshListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterRefreshListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	new CaptchaTask(activity.sendCodeView,activity).execute("");
    }
}

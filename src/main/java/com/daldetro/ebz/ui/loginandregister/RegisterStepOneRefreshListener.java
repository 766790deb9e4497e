/*
 * Calls dismissLoading before requesting a new captcha into the send-code view, so each refresh
 * tap does both, in that order.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.View;

import com.daldetro.ebz.common.task.CaptchaTask;

class RegisterStepOneRefreshListener implements View.OnClickListener {
    final RegisterStepOneActivity activity;

    RegisterStepOneRefreshListener(RegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	 activity.dismissLoading();
         new CaptchaTask(activity.sendCodeView,activity).execute("");
    }
}

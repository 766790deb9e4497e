/*
 * Confirm button: it closes any keyboard popup, then, only if checkAllInputs() passes, sends
 * captcha, new password and old password, in that order, to SetServicePasswordTask.
 * PwdModifyCallback handles the reply.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;

import com.daldetro.ebz.request.SetServicePasswordTask;

class PwdModifyClickListener implements View.OnClickListener {
    final ValidateHasCustomerPwdActivity activity;

    PwdModifyClickListener(ValidateHasCustomerPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dismissPopup();
        if (this.activity.checkAllInputs()) {
            new SetServicePasswordTask(new PwdModifyCallback(this), this.activity).execute(new String[]{this.activity.captcha, this.activity.newPwd, this.activity.oldPwd});
        }
    }
}

/*
 * Code-request button: it closes any keyboard popup, then, only if checkSubmitWithPhone() passes,
 * sends the activity's phone value to ServicePasswordTask. PwdSubmitCallback handles the reply.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;

import com.daldetro.ebz.request.ServicePasswordTask;

class PwdSubmitClickListener implements View.OnClickListener {
    final ValidateHasCustomerPwdActivity activity;

    PwdSubmitClickListener(ValidateHasCustomerPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dismissPopup();
        if (this.activity.checkSubmitWithPhone()) {
            new ServicePasswordTask(new PwdSubmitCallback(this), this.activity).execute(new String[]{this.activity.phone});
        }
    }
}

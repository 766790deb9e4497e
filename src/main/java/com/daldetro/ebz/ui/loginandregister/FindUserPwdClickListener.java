/*
 * Routes a click by activity.queryType: "idNo" and "userName" run validateStepOne and then
 * sendVerifyCode, "email" runs validateEmailStep and then sendEmailCode; each send happens only if
 * its validation passes, and any other query type does nothing.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.View;

class FindUserPwdClickListener implements View.OnClickListener {
    final NewFindUserPwdActivity activity;

    FindUserPwdClickListener(NewFindUserPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.queryType.equals("idNo")
                || activity.queryType.equals("userName")) {
            if (activity.validateStepOne()) {
                activity.sendVerifyCode();
            }
        } else if (activity.queryType.equals("email")) {
            if (activity.validateEmailStep()) {
                activity.sendEmailCode();
            }
        }
    }

}

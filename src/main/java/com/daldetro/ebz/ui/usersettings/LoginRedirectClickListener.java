/*
 * Opens XinAccountMainActivity through ActivityNavigator and then finishes the password screen,
 * which removes it from the back stack.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;

import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.ui.xinaccount.XinAccountMainActivity;

class LoginRedirectClickListener implements View.OnClickListener {
    final ValidateHasCustomerPwdActivity activity;

    LoginRedirectClickListener(ValidateHasCustomerPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.open(this.activity, XinAccountMainActivity.class);
        this.activity.finish();
    }
}

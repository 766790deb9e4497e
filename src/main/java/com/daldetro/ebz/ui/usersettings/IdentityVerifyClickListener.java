/*
 * Click handler that opens the activity's birth-date picker, passing the clicked view along.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;

class IdentityVerifyClickListener implements View.OnClickListener {
    final IdentityAuthenticationActivity activity;

    IdentityVerifyClickListener(IdentityAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showBirthDatePicker(view);
    }
}

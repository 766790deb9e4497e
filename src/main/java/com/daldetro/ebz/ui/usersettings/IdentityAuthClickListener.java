/*
 * Click handler that asks IdentityAuthenticationActivity to show its id-type menu, passing the
 * clicked view along.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;

class IdentityAuthClickListener implements View.OnClickListener {
    final IdentityAuthenticationActivity activity;

    IdentityAuthClickListener(IdentityAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showIdTypeMenu(view);
    }
}

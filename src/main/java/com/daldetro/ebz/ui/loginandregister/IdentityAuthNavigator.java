/*
 * Runs as the first button of the identity authentication prompt. It starts
 * IdentityAuthenticationActivity from the registration activity and then finishes that activity,
 * so Back does not return to registration.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.ui.usersettings.IdentityAuthenticationActivity;

/**
 * Navigates to identity authentication from the dialog.
 */
class IdentityAuthNavigator implements View.OnClickListener {
    final IdentityAuthPromptListener parent;

    IdentityAuthNavigator(IdentityAuthPromptListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parent.activity, IdentityAuthenticationActivity.class);
        parent.activity.startActivity(intent);
        parent.activity.finish();
    }
}

/*
 * Runs as the second button of the identity authentication prompt. It starts PolicyActivity from
 * the registration activity and finishes registration, leaving the screen the same way
 * IdentityAuthNavigator does.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.ui.policy.PolicyActivity;

/**
 * Policy navigation from the identity auth dialog.
 */
class PolicyNavigator implements View.OnClickListener {
    final IdentityAuthPromptListener parent;

    PolicyNavigator(IdentityAuthPromptListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.startActivity(new Intent(parent.activity, PolicyActivity.class));
        parent.activity.finish();
    }
}

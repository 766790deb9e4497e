/*
 * Opens IdentityAuthenticationActivity on click. The activity held by the enclosing
 * PolicyActivityOperationClickListener serves as both the intent context and the launcher.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.ui.usersettings.IdentityAuthenticationActivity;

class IdentityAuthClickListener implements View.OnClickListener {
    final PolicyActivityOperationClickListener owner;

    IdentityAuthClickListener(PolicyActivityOperationClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.activity, IdentityAuthenticationActivity.class);
        owner.activity.startActivity(intent);
    }
}

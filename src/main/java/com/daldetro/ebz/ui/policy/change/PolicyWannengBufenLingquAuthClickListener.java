/*
 * Sends the user from the bufen lingqu policy list to IdentityAuthenticationActivity with
 * Intentflag set to "wanneng_lingqu"; the query list's auth listener sends "wanneng_query"
 * instead.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.ui.usersettings.IdentityAuthenticationActivity;

class PolicyWannengBufenLingquAuthClickListener implements View.OnClickListener {

    final PolicyWannengBufenLingquListActivity activity;

    PolicyWannengBufenLingquAuthClickListener(PolicyWannengBufenLingquListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, IdentityAuthenticationActivity.class);
        intent.putExtra("Intentflag", "wanneng_lingqu");
        activity.startActivity(intent);
    }
}

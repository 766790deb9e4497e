/*
 * Sends the user from the wanneng query list to IdentityAuthenticationActivity with Intentflag set
 * to "wanneng_query"; the bufen lingqu list's auth listener sends "wanneng_lingqu" instead.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.ui.usersettings.IdentityAuthenticationActivity;

class PolicyWannengQueryAuthClickListener implements View.OnClickListener {

    final PolicyWannengQueryListActivity activity;

    PolicyWannengQueryAuthClickListener(PolicyWannengQueryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, IdentityAuthenticationActivity.class);
        intent.putExtra("Intentflag", "wanneng_query");
        activity.startActivity(intent);
    }
}

/*
 * Opens PolicyWannengQueryListActivity from the wanneng screen with method set to "wanneng", the
 * same value the bufen lingqu list listener sends.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.view.View;

class PolicyWannengListClickListener implements View.OnClickListener {
    final PolicyWannengActivity activity;

    PolicyWannengListClickListener(PolicyWannengActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PolicyWannengQueryListActivity.class);
        intent.putExtra("method", "wanneng");
        activity.startActivity(intent);
    }
}

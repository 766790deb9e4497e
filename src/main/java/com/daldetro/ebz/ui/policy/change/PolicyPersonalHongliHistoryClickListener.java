/*
 * Opens PolicyHongliHistoryActivity from the personal hongli screen with the method extra set to
 * "hongli", the same value the notice listener sends; no result is expected back.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.view.View;

class PolicyPersonalHongliHistoryClickListener implements View.OnClickListener {

    final PolicyPersonalHongliActivity activity;

    PolicyPersonalHongliHistoryClickListener(PolicyPersonalHongliActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PolicyHongliHistoryActivity.class);
        intent.putExtra("method", "hongli");
        activity.startActivity(intent);
    }
}

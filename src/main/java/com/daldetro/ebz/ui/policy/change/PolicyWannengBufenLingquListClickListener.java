/*
 * Opens the bufen lingqu policy list from the wanneng screen with method set to "wanneng", the
 * same value the wanneng query list listener sends.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.view.View;

class PolicyWannengBufenLingquListClickListener implements View.OnClickListener {

    final PolicyWannengActivity activity;

    PolicyWannengBufenLingquListClickListener(PolicyWannengActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PolicyWannengBufenLingquListActivity.class);
        intent.putExtra("method", "wanneng");
        activity.startActivity(intent);
    }
}

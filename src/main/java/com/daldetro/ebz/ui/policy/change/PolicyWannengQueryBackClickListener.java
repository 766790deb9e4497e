/*
 * Finishes the wanneng query list screen when its back control is clicked.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

class PolicyWannengQueryBackClickListener implements View.OnClickListener {

    final PolicyWannengQueryListActivity activity;

    PolicyWannengQueryBackClickListener(PolicyWannengQueryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

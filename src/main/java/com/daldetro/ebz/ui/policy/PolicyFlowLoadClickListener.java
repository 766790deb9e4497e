package com.daldetro.ebz.ui.policy;

import android.view.View;

/**
 * Reloads the flow list at the activity's current page number.
 */
class PolicyFlowLoadClickListener implements View.OnClickListener {

    final PolicyFlowInfoActivity activity;

    PolicyFlowLoadClickListener(PolicyFlowInfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.queryFlow(this.activity.pageNo);
    }
}

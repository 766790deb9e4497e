package com.daldetro.ebz.ui.policy;

import android.view.View;

/**
 * Queries the flow list afresh from the first page, for the dates now shown.
 */
class PolicyFlowLoadClickListener implements View.OnClickListener {

    final PolicyFlowInfoActivity activity;

    PolicyFlowLoadClickListener(PolicyFlowInfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.pageNo = "1";
        this.activity.queryFlow(this.activity.pageNo);
    }
}

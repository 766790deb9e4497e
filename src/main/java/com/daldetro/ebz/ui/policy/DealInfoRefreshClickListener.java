package com.daldetro.ebz.ui.policy;

import android.view.View;

/**
 * Queries the deal info list afresh from the first page, for the dates now shown.
 */
class DealInfoRefreshClickListener implements View.OnClickListener {

    final PolicyDealInfoActivity activity;

    DealInfoRefreshClickListener(PolicyDealInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pageSize = "1";
        activity.loadDealInfo(activity.pageSize);
    }

}

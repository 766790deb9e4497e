package com.daldetro.ebz.ui.policy;

import android.view.View;

/**
 * Reloads the deal info list using the activity's page size.
 */
class DealInfoRefreshClickListener implements View.OnClickListener {

    final PolicyDealInfoActivity activity;

    DealInfoRefreshClickListener(PolicyDealInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadDealInfo(activity.pageSize);
    }

}

/*
 * Delegates its click to PolicyChargeSortActivity.loadData, so what is fetched and how a failure
 * is shown are decided there.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

/**
 * <p>点击后重新加载保单信息</p>
 */
class ReloadClickListener implements View.OnClickListener {
    /**
     * Reloads the policy data through activity.loadData.
     */
    final PolicyChargeSortActivity activity;

    ReloadClickListener(final PolicyChargeSortActivity parent) {
        activity = parent;
    }


    @Override
    public void onClick(final View v) {
        activity.loadData();
    }

}

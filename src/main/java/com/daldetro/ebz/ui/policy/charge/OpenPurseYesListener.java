/*
 * Button handler that hands the purse-opening flow to PolicyChargeSortActivity.startYizhangTong
 * and keeps no state beyond that activity.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

/** "立即开通"钱包：打开钱包开通界面 */
class OpenPurseYesListener implements View.OnClickListener {
    final PolicyChargeSortActivity activity;

    OpenPurseYesListener(PolicyChargeSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startYizhangTong();
    }
}

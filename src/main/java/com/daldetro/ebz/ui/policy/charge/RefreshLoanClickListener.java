/*
 * Forwards a click straight to the activity's openYizhangTong method; it holds no state of its own
 * beyond the activity.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

class RefreshLoanClickListener implements View.OnClickListener {
    final PolicyJieKuanActivity activity;

    RefreshLoanClickListener(PolicyJieKuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openYizhangTong();
    }
}

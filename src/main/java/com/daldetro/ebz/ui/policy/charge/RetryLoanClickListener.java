/*
 * Calls queryPolicy for its tab with false as the second argument, exactly as
 * ReloadLoanClickListener does.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

class RetryLoanClickListener implements View.OnClickListener {
    final PolicyJieKuanActivity activity;
    private final String tab;

    RetryLoanClickListener(PolicyJieKuanActivity activity, String tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        // Tabs other than "J" and "H" fall through both branches, so nothing is queried.
        if (this.tab.equals("J")) {
            this.activity.queryPolicy("J", false);
        } else if (this.tab.equals("H")) {
            this.activity.queryPolicy("H", false);
        }
    }
}

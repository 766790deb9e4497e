/*
 * Re-runs queryPolicy for the tab given at construction, always passing false as the second
 * argument.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

class ReloadLoanClickListener implements View.OnClickListener {
    final PolicyJieKuanActivity activity;
    private final String tab;

    ReloadLoanClickListener(PolicyJieKuanActivity activity, String tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        // Only "J" and "H" trigger a query; any other tab string makes the click do nothing.
        if (this.tab.equals("J")) {
            this.activity.queryPolicy("J", false);
        } else if (this.tab.equals("H")) {
            this.activity.queryPolicy("H", false);
        }
    }
}

/*
 * Unchecks one of the activity's second account checkboxes, chosen by the tab string given at
 * construction.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

class ClearLoanTabClickListener implements View.OnClickListener {
    final PolicyJieKuanActivity activity;
    private final String tab;

    ClearLoanTabClickListener(PolicyJieKuanActivity activity, String tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        // Only "J" and "H" are handled; any other tab makes the click do nothing.
        if (this.tab.equals("J")) {
            this.activity.receiveAccountCheck2.setChecked(false);
        } else if (this.tab.equals("H")) {
            this.activity.repayAccountCheck2.setChecked(false);
        }
    }
}

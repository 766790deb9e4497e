/*
 * Repay-side counterpart of LoanSwitchClickListener. While repayAccountCheck2 is checked, a click
 * unchecks repayAccountCheck1, hides repayContainer and queryButton, and calls queryPolicy("H",
 * true).
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

class SecondaryLoanClickListener implements View.OnClickListener {
    final PolicyJieKuanActivity activity;

    SecondaryLoanClickListener(PolicyJieKuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If repayAccountCheck2 is unchecked, the click does nothing.
        if (this.activity.repayAccountCheck2.isChecked()) {
            this.activity.repayAccountCheck1.setChecked(false);
            this.activity.repayContainer.setVisibility(View.GONE);
            this.activity.queryButton.setVisibility(View.GONE);
            this.activity.repayAccountCheck1.setChecked(false);
            this.activity.queryPolicy("H", true);
        }
    }
}

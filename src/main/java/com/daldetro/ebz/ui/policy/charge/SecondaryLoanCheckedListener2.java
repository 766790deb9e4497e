/*
 * Checking its box unchecks repayAccountCheck2, shows repayContainer and queryButton, clears
 * selectedRepayId and refreshes the repay list. Unchecking hides the container and button again.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;
import android.widget.CompoundButton;

class SecondaryLoanCheckedListener2 implements CompoundButton.OnCheckedChangeListener {
    final PolicyJieKuanActivity activity;

    SecondaryLoanCheckedListener2(PolicyJieKuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isCheckedId) {
        if (isCheckedId) {
            this.activity.repayAccountCheck2.setChecked(false);
            this.activity.repayContainer.setVisibility(View.VISIBLE);
            this.activity.queryButton.setVisibility(View.VISIBLE);
            // The reset comes before refreshRepayAccounts, so that call runs with no repay account
            // selected.
            this.activity.selectedRepayId = "-1";
            this.activity.refreshRepayAccounts();
            return;
        }
        this.activity.repayContainer.setVisibility(View.GONE);
        this.activity.queryButton.setVisibility(View.GONE);
    }
}

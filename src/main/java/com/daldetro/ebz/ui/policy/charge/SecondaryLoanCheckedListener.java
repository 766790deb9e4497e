/*
 * When its box becomes checked, this clears selectedRepayId to "-1" and redraws the repay list
 * with refreshRepayAccounts, so no repay account stays selected. Unchecking the box changes
 * nothing.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.widget.CompoundButton;

class SecondaryLoanCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final PolicyJieKuanActivity activity;

    SecondaryLoanCheckedListener(PolicyJieKuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isCheckedId) {
        if (isCheckedId) {
            this.activity.selectedRepayId = "-1";
            this.activity.refreshRepayAccounts();
        }
    }
}

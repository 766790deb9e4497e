/*
 * Tracks the checkbox of the repay account at one list position. Checking it selects that
 * account's id, sets repayChecked and unchecks useLoanCheck; unchecking resets the selection to
 * "-1".
 */
package com.daldetro.ebz.ui.policy.charge;

import android.widget.CompoundButton;

class SecondaryBankAccountCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final PolicyJieKuanActivity activity;
    private final int position;

    SecondaryBankAccountCheckedListener(PolicyJieKuanActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isCheckedId) {
        if (isCheckedId) {
            this.activity.selectedRepayId = this.activity.repayAccounts.get(this.position).getId();
            // This matters because LoanSubmitClickListener reads ItemCache instead of
            // selectedRepayId while useLoanCheck is checked.
            this.activity.useLoanCheck.setChecked(false);
            this.activity.repayChecked = true;
        } else {
            this.activity.selectedRepayId = "-1";
            this.activity.repayChecked = false;
        }
        this.activity.refreshRepayAccounts();
    }
}

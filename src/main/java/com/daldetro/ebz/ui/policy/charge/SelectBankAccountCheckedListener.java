/*
 * Tracks the checkbox of the receive account at one position. Checking it stores that account's id
 * as selectedReceiveId and sets receiveAccountSelected; unchecking resets them to "-1" and false.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.widget.CompoundButton;

class SelectBankAccountCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final PolicyJieKuanActivity activity;
    private final int position;

    SelectBankAccountCheckedListener(PolicyJieKuanActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isCheckedId) {
        if (isCheckedId) {
            this.activity.selectedReceiveId = this.activity.receiveAccounts.get(this.position).getId();
            this.activity.receiveAccountSelected = true;
        } else {
            this.activity.selectedReceiveId = "-1";
            this.activity.receiveAccountSelected = false;
        }
        // refreshReceiveAccounts runs in both cases, after both fields are updated.
        this.activity.refreshReceiveAccounts();
    }
}

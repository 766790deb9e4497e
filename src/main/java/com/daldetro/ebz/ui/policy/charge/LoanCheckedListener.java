/*
 * Reacts to a receive-account checkbox. Checking it unchecks receiveAccountCheck2, shows the
 * receive list and hint, clears the selection and refreshes the list; unchecking hides the list
 * and hint again.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;
import android.widget.CompoundButton;

class LoanCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final PolicyJieKuanActivity activity;

    LoanCheckedListener(PolicyJieKuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
        if (isCheck) {
            this.activity.receiveAccountCheck2.setChecked(false);
            this.activity.receiveContainer.setVisibility(View.VISIBLE);
            this.activity.bankHint1.setVisibility(View.VISIBLE);
            // The reset to "-1" comes before refreshReceiveAccounts, so that call runs with no
            // receive account selected.
            this.activity.selectedReceiveId = "-1";
            this.activity.refreshReceiveAccounts();
            return;
        }
        this.activity.receiveContainer.setVisibility(View.GONE);
        this.activity.bankHint1.setVisibility(View.GONE);
    }
}

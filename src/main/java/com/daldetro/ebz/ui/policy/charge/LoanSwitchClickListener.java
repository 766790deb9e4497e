/*
 * On a click while receiveAccountCheck2 is checked, this unchecks receiveAccountCheck1, hides the
 * receive list and hint, and calls queryPolicy("J", true). A click while that box is unchecked
 * does nothing.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

class LoanSwitchClickListener implements View.OnClickListener {
    final PolicyJieKuanActivity activity;

    LoanSwitchClickListener(PolicyJieKuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.receiveAccountCheck2.isChecked()) {
            this.activity.receiveAccountCheck1.setChecked(false);
            this.activity.receiveContainer.setVisibility(View.GONE);
            this.activity.bankHint1.setVisibility(View.GONE);
            this.activity.receiveAccountCheck1.setChecked(false);
            this.activity.queryPolicy("J", true);
        }
    }
}

/*
 * Clears the loan amount field of a PolicyJieKuanActivity when clicked, by setting loanAmountInput
 * to the empty string.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

class ClearAmountClickListener implements View.OnClickListener {
    final PolicyJieKuanActivity activity;

    ClearAmountClickListener(PolicyJieKuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.loanAmountInput.setText("");
    }
}

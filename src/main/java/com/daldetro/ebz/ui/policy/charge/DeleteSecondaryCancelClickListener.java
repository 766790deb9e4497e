/*
 * Cancel action of the repay-account delete dialog; the empty onClick leaves repayAccounts and
 * selectedRepayId untouched.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

class DeleteSecondaryCancelClickListener implements View.OnClickListener {
    final DeleteSecondaryBankAccountClickListener owner;

    DeleteSecondaryCancelClickListener(DeleteSecondaryBankAccountClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}

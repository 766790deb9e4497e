/*
 * Confirm action of the repay-account delete dialog: it removes the entry at the stored position
 * of repayAccounts through RemoveBankTask, and DeleteSecondaryAccountResultCallback handles the
 * reply.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

import com.daldetro.ebz.policy.task2.RemoveBankTask;

class ConfirmDeleteSecondaryAccountClickListener implements View.OnClickListener {
    final DeleteSecondaryBankAccountClickListener owner;
    private final int position;

    ConfirmDeleteSecondaryAccountClickListener(DeleteSecondaryBankAccountClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Resets selectedRepayId to "-1" when it names the account about to be deleted, so the
        // selection does not keep the removed id.
        if (this.owner.activity.selectedRepayId.equals(this.owner.activity.repayAccounts.get(this.position).getId())) {
            this.owner.activity.selectedRepayId = "-1";
        }
        new RemoveBankTask(this.owner.activity, new DeleteSecondaryAccountResultCallback(this)).execute(new String[] { this.owner.activity.repayAccounts.get(this.position).getId() });
    }
}

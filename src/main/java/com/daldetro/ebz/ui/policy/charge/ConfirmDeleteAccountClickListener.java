/*
 * Confirm action of the receive-account delete dialog: it removes the account at the stored
 * position through RemoveBankTask, and DeleteAccountResultCallback handles the reply.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

import com.daldetro.ebz.policy.task2.RemoveBankTask;

class ConfirmDeleteAccountClickListener implements View.OnClickListener {
    final DeleteBankAccountClickListener owner;
    private final int position;

    ConfirmDeleteAccountClickListener(DeleteBankAccountClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String id = this.owner.activity.receiveAccounts.get(this.position).getId();
        // A selection that points at the deleted account is reset to "-1" before the request goes
        // out.
        if (this.owner.activity.selectedReceiveId.equals(id)) {
            this.owner.activity.selectedReceiveId = "-1";
        }
        new RemoveBankTask(this.owner.activity, new DeleteAccountResultCallback(this)).execute(new String[] { id });
    }
}

/*
 * Cancel action of the receive-account delete dialog; its onClick is empty, so no account or
 * selection changes.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

class DeleteCancelClickListener implements View.OnClickListener {
    final DeleteBankAccountClickListener owner;

    DeleteCancelClickListener(DeleteBankAccountClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}

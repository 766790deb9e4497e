/*
 * Cancel button of the delete-account confirmation dialog. Its click handler does nothing.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

class CancelDeleteClickListener implements View.OnClickListener {
    final DeleteBankAccountClickListener2 owner;
    CancelDeleteClickListener(DeleteBankAccountClickListener2 owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
    }
}

/*
 * Confirm button of the delete-account dialog. It passes the row position captured when the dialog
 * opened to the activity's loadItemDetail.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

class ConfirmDeleteClickListener implements View.OnClickListener{
    final DeleteBankAccountClickListener2 owner;
    private final int position;
    ConfirmDeleteClickListener(DeleteBankAccountClickListener2 owner, int position){
        this.owner = owner;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        owner.activity.loadItemDetail(position);
    }
}

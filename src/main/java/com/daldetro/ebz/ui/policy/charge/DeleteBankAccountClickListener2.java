/*
 * Asks the user to confirm deleting the bank-account row at a fixed position. Confirm goes to
 * ConfirmDeleteClickListener with that position; cancel goes to CancelDeleteClickListener.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;
import com.daldetro.ebz.common.util.DialogUtils;

class DeleteBankAccountClickListener2 implements View.OnClickListener {

    /**
     * ConfirmDeleteClickListener reads this field through its owner to reach loadItemDetail.
     */
    final PolicyMtnManQieaActivity activity;

    private final int position;

    DeleteBankAccountClickListener2(PolicyMtnManQieaActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
    @Override
    public void onClick(View v) {

        DialogUtils.showTwoButtonDialog(activity, "您确定要删除此行银行账户信息吗？",
                new ConfirmDeleteClickListener(this, position), new CancelDeleteClickListener(this));
    }
}

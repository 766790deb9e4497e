/*
 * Opens a two-button confirmation dialog before a repay account is deleted. Confirming hands this
 * position to ConfirmDeleteSecondaryAccountClickListener, and cancelling goes to a listener that
 * does nothing.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

import com.daldetro.ebz.common.util.DialogUtils;

class DeleteSecondaryBankAccountClickListener implements View.OnClickListener {
    final PolicyJieKuanActivity activity;
    private final int position;

    DeleteSecondaryBankAccountClickListener(PolicyJieKuanActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showTwoButtonDialog(this.activity, "您确定要删除此行银行账户信息吗？", new ConfirmDeleteSecondaryAccountClickListener(this, this.position), new DeleteSecondaryCancelClickListener(this));
    }
}

/*
 * Asks for confirmation before deleting the bank account row at index. Confirm goes to
 * ConfirmDeleteListener, which removes that row's account, and cancel goes to
 * CancelDeleteListener, which does nothing.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

import com.daldetro.ebz.common.util.DialogUtils;

/**
 * <p>删除选定的银行账户</p>
 * <p/>
 * <p>该事件用于删除选定的银行账户</p>
 */
class DeleteBankAccountListener implements View.OnClickListener {
    final PolicyChargeSortActivity activity;

    /**
     * Fixed at construction and later read as bankItems.get(index), so it must still be in range
     * when confirm is pressed.
     */
    private final int index;

    DeleteBankAccountListener(
            final PolicyChargeSortActivity parent, final int index) {
        activity = parent;
        this.index = index;
    }

    @Override
    public void onClick(final View v) {
        //封装的弹出对话框
        DialogUtils.showTwoButtonDialog(activity, "您确定要删除此行银行账户信息吗？", new ConfirmDeleteListener(this, index), new CancelDeleteListener(this));
    }
}

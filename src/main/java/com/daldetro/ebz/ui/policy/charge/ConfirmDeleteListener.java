package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

import com.daldetro.ebz.policy.task2.RemoveBankTask;

/**
 * Deletes the account at index through RemoveBankTask once the user confirms.
 */
class ConfirmDeleteListener implements View.OnClickListener {
    private final int index;
    final DeleteBankAccountListener parent;

    ConfirmDeleteListener(final DeleteBankAccountListener parent, final int index) {
        this.parent = parent;
        this.index = index;
    }


    /**
     * 确认删除银行账户信息
     * @param v
     */
    @Override
    public void onClick(final View v) {
        // 当前账户的id
        final String code = parent.activity.bankItems.get(index).getId();
        // If the account being deleted is the current payment account, selectedId is reset before
        // the task starts, whatever the result.
        if (parent.activity.selectedId.equals(code)) {
            parent.activity.selectedId = "-1";// 删除的是当前选定的交费账户时，重置选择
        }
        new RemoveBankTask(parent.activity,
                new DeleteBankAccountCallback(this)).execute(new String[] { code });
    }
}

/*
 * Opens the bank-account edit screen in edit mode for the row at index. It copies that account's
 * id, holder name, number, bank name and bank code, plus the policy's branch number, into the
 * intent. The result returns through startActivityForResult with request code 0, the same as in
 * add mode.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;
import android.view.View;

/**
 * <p>修改银行账户信息</p>
 * <p>
 * 本事件用于点击编辑按钮弹出编辑银行账户信息界面
 */
class EditBankAccountListener implements View.OnClickListener {
    final PolicyChargeSortActivity activity;

    /**
     * Index into activity.bankItems, and every extra is read from bankItems.get(index), so it has
     * to be in range at click time.
     */
    private final int index;

    EditBankAccountListener(final PolicyChargeSortActivity parent,
                            final int index) {
        activity = parent;
        this.index = index;
    }

    // 事件点击编辑按钮后跳转到编辑银行账户信息界面，并显示当前选中银行信息
    @Override
    public void onClick(final View v) {
        final Intent i = new Intent(activity, PolicyEditBankInfoActivity.class);

        // 将选择的银行信息传递给启动的新的Activity
        i.putExtra("id", activity.bankItems.get(index).getId());
        i.putExtra("accountName", activity.bankItems.get(index).getAccountName());
        i.putExtra("accountNo", activity.bankItems.get(index).getAccountNo());
        i.putExtra("bankName", activity.bankItems.get(index).getBankName());
        i.putExtra("bankCode", activity.bankItems.get(index).getBankCode());
        i.putExtra("branchNo", activity.policy.getBranchNo());
        i.putExtra("AddOrCompile", 1);// 从该界面跳转到编辑银行信息界面，传递一个信息为编辑
        activity.startActivityForResult(i, 0);// 打开编辑银行界面并等待返回结果
    }
}

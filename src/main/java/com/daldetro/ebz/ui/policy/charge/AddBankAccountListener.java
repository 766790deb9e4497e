/*
 * Opens the bank-account edit screen in add mode. The holder name is prefilled from the logged-in
 * user, and the result returns to PolicyChargeSortActivity through startActivityForResult with
 * request code 0.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.app.AppContext;

/**
 * <p>新增银行账户信息</p>
 * <p>
 * 本事件用于点击新增按钮弹出新增银行账户信息界面
 */
class AddBankAccountListener implements View.OnClickListener {
    final PolicyChargeSortActivity activity;

    AddBankAccountListener(final PolicyChargeSortActivity parent) {
        activity = parent;
    }

    // 事件点击新增按钮后跳转到新增银行账户信息界面
    @Override
    public void onClick(final View v) {
        final Intent i = new Intent(activity, PolicyEditBankInfoActivity.class);
        i.putExtra("accountName", AppContext.getUserInfo().getFiveElements().getName());
        // AddOrCompile 0 marks add mode, while EditBankAccountListener sends 1 together with the
        // account's own fields.
        i.putExtra("AddOrCompile", 0);
        i.putExtra("branchNo", activity.policy.getBranchNo());

        activity.startActivityForResult(i, 0);//跳转到编辑界面
    }
}

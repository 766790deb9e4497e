/*
 * Handles the bank field on the edit screen. If a bank list is already held in policyEntity, the
 * picker opens at once; otherwise a load is started first.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

import com.daldetro.ebz.policy.task2.SelectBankListTask;
import com.daldetro.ebz.ui.dialog.ListPickerDialog;

class BankSelectClickListener implements View.OnClickListener {
    final PolicyEditBankInfoActivity activity;

    BankSelectClickListener(final PolicyEditBankInfoActivity parent) {
        activity = parent;
    }


    @Override
    public void onClick(final View v) {
        if (activity.policyEntity != null) {
            // 已加载过银行列表时直接复用
            new ListPickerDialog(activity, v, "请选择银行",
                    activity.policyEntity.getArray(), new BankPickCallback(this))
                    .show();

        } else {

            // A null branchNo is sent as an empty string, and the loaded list comes back through
            // BankInfoLoadListener.
            new SelectBankListTask(activity, new BankInfoLoadListener(this))
                    .execute(activity.branchNo == null ? "" : activity.branchNo);
        }
    }
}

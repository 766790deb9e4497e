/*
 * Submits a PolicyEditBankInfoActivity's bank form once validateInput passes, starting an add task
 * or an edit task chosen by addOrCompile.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.policy.task2.AddBankInfoTask;
import com.daldetro.ebz.policy.task2.EditBankInfoTask;

class BankInfoSubmitClickListener implements View.OnClickListener {
    final PolicyEditBankInfoActivity activity;

    BankInfoSubmitClickListener(PolicyEditBankInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.validateInput()) {
            // Zero adds, sending the current user id and the account name; any other value edits
            // the record identified by activity.id and sends no account name.
            if (this.activity.addOrCompile == 0) {
                new AddBankInfoTask(this.activity).execute(AppContext.getUserInfo().getUserId(), this.activity.accountName, this.activity.bankName, this.activity.bankCode, this.activity.accountNo);
            } else {
                new EditBankInfoTask(this.activity).execute(this.activity.bankName, this.activity.bankCode, this.activity.accountNo, this.activity.id);
            }
        }
    }
}

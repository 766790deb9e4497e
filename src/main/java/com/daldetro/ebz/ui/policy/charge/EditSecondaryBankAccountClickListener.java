/*
 * Opens PolicyEditBankInfoActivity for the repay account at one list position. It sends the same
 * extras as the receive-account editor: id, account name and number, bank name and code, and the
 * policy's branch number.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.policy.entity.model.ItemInfo;

class EditSecondaryBankAccountClickListener implements View.OnClickListener {
    final PolicyJieKuanActivity activity;
    private final int position;

    EditSecondaryBankAccountClickListener(PolicyJieKuanActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ItemInfo info = this.activity.repayAccounts.get(this.position);
        // Records the account being edited as selectedRepayId before the editor opens.
        this.activity.selectedRepayId = info.getId();
        Intent intent = new Intent(this.activity, PolicyEditBankInfoActivity.class);
        intent.putExtra("id", info.getId());
        intent.putExtra("accountName", info.getAccountName());
        intent.putExtra("accountNo", info.getAccountNo());
        intent.putExtra("bankName", info.getBankName());
        intent.putExtra("bankCode", info.getBankCode());
        intent.putExtra("branchNo", this.activity.policy.getBranchNo());
        intent.putExtra("AddOrCompile", 1);
        // Request code 1 marks this as a repay-account edit; the receive-account edit uses 0 and
        // otherwise sends identical extras.
        this.activity.startActivityForResult(intent, 1);
    }
}

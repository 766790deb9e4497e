/*
 * Opens PolicyEditBankInfoActivity for the receive account at one list position, passing that
 * account's fields and the policy's branch number as extras.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.policy.entity.model.ItemInfo;

class EditBankAccountClickListener implements View.OnClickListener {
    final PolicyJieKuanActivity activity;
    private final int position;

    EditBankAccountClickListener(PolicyJieKuanActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ItemInfo info = this.activity.receiveAccounts.get(this.position);
        // Marks the account being edited as the selected receive account before the editor opens.
        this.activity.selectedReceiveId = info.getId();
        Intent intent = new Intent(this.activity, PolicyEditBankInfoActivity.class);
        intent.putExtra("id", info.getId());
        intent.putExtra("accountName", info.getAccountName());
        intent.putExtra("accountNo", info.getAccountNo());
        intent.putExtra("bankName", info.getBankName());
        intent.putExtra("bankCode", info.getBankCode());
        intent.putExtra("branchNo", this.activity.policy.getBranchNo());
        // AddOrCompile is set to 1, as opposed to the 0 that BankInfoSubmitClickListener treats as
        // adding. Request code 0 separates this from the repay-account edit, which uses request
        // code 1.
        intent.putExtra("AddOrCompile", 1);
        this.activity.startActivityForResult(intent, 0);
    }
}

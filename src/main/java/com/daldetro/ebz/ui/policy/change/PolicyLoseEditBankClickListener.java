/*
 * Opens the bank-info editor in edit mode for one account row. The row's id, account name, account
 * number, bank name and bank code are sent so the editor can show the existing account.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.ui.policy.charge.PolicyEditBankInfoActivity;

class PolicyLoseEditBankClickListener implements View.OnClickListener {

    final PolicyLoseActivity activity;

    private final int position;

    PolicyLoseEditBankClickListener(PolicyLoseActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, PolicyEditBankInfoActivity.class);
        i.putExtra("id", activity.accountItems.get(position).getId());
        i.putExtra("accountName", activity.accountItems.get(position).getAccountName());
        i.putExtra("accountNo", activity.accountItems.get(position).getAccountNo());
        i.putExtra("bankName", activity.accountItems.get(position).getBankName());
        i.putExtra("bankCode", activity.accountItems.get(position).getBankCode());
        // AddOrCompile 1 selects editing; the add listener sends 0 and no account fields.
        i.putExtra("AddOrCompile", 1);
        i.putExtra("branchNo", activity.currentPolicy.getBranchNo());
        // Started for a result with request code 0, the same code the add listener uses, so both
        // editor modes come back the same way.
        activity.startActivityForResult(i, 0);
    }
}

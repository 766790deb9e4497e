/*
 * Opens PolicyEditBankInfoActivity in add mode (AddOrCompile 0) with the policy's branch number
 * and request code 0. No account name is prefilled.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;
import android.view.View;

class OpenAddBankAccountClickListener implements View.OnClickListener {
    final PolicyJieKuanActivity activity;

    OpenAddBankAccountClickListener(PolicyJieKuanActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PolicyEditBankInfoActivity.class);
        intent.putExtra("AddOrCompile", 0);
        intent.putExtra("branchNo", activity.policy.getBranchNo());
        activity.startActivityForResult(intent, 0);
    }
}

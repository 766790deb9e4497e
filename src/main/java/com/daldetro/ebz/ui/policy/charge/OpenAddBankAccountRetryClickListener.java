/*
 * Same add-mode launch as OpenAddBankAccountClickListener, with the policy's branch number. Only
 * the request code differs: 1 instead of 0.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;
import android.view.View;

class OpenAddBankAccountRetryClickListener implements View.OnClickListener {

    final PolicyJieKuanActivity activity;

    OpenAddBankAccountRetryClickListener(PolicyJieKuanActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PolicyEditBankInfoActivity.class);
        intent.putExtra("AddOrCompile", 0);
        intent.putExtra("branchNo", activity.policy.getBranchNo());
        activity.startActivityForResult(intent, 1);
    }
}

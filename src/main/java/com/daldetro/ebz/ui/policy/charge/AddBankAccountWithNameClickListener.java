/*
 * Opens PolicyEditBankInfoActivity in add mode (AddOrCompile 0), with request code 0. It prefills
 * the logged-in user's name and the current policy's branch number.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;
import android.view.View;
import com.daldetro.ebz.common.app.AppContext;

class AddBankAccountWithNameClickListener implements View.OnClickListener {
    final PolicyMtnManQieaActivity activity;

    AddBankAccountWithNameClickListener(PolicyMtnManQieaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PolicyEditBankInfoActivity.class);
        // AppContext.getUser() and its getFiveElements() must both be non-null here, or this line
        // throws.
        intent.putExtra("accountName", AppContext.getUser().getFiveElements().getName());
        intent.putExtra("AddOrCompile", 0);
        intent.putExtra("branchNo", activity.currentPolicy.getBranchNo());
        activity.startActivityForResult(intent, 0);
    }
}

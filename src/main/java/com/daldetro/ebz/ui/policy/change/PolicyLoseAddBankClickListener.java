/*
 * Opens the bank-info editor in add mode from the policy-lose screen. It is started for a result,
 * so the policy-lose screen is called back when the editor returns.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.ui.policy.charge.PolicyEditBankInfoActivity;

class PolicyLoseAddBankClickListener implements View.OnClickListener {

    final PolicyLoseActivity activity;

    PolicyLoseAddBankClickListener(PolicyLoseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, PolicyEditBankInfoActivity.class);
        i.putExtra("accountName", AppContext.getUserInfo().getFiveElements().getName());
        // AddOrCompile 0 selects adding; the edit listener sends 1 together with the existing
        // account fields.
        i.putExtra("AddOrCompile", 0);
        i.putExtra("branchNo", activity.currentPolicy.getBranchNo());
        activity.startActivityForResult(i, 0);
    }
}

/*
 * Click handler that opens the bank-info edit activity for a result. It prefills the account
 * holder name from the logged-in user's five-elements record and the branch number of the policy
 * currently selected on the change activity.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.ui.policy.charge.PolicyEditBankInfoActivity;
import com.daldetro.ebz.common.app.AppContext;

class AccountManageChangeEditBankListener
  implements View.OnClickListener
{
  final PolicyAccountManageChangeActivity activity;

  AccountManageChangeEditBankListener(PolicyAccountManageChangeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(this.activity, PolicyEditBankInfoActivity.class);
    intent.putExtra("accountName", AppContext.getUserInfo().getFiveElements().getName());
    intent.putExtra("AddOrCompile", 0);
    // policyIndex must point inside policyList, or this lookup throws before anything is launched.
    intent.putExtra("branchNo", this.activity.policyList.get(this.activity.policyIndex).getBranchNo());
    // Request code 0 is what the activity's result callback receives when the edit screen returns.
    this.activity.startActivityForResult(intent, 0);
  }
}

/*
 * Click handler for the account-change screen that opens the bank authorization book activity,
 * passing the MTNTRIAL_HUANKUAN policy action's string form under the "policyType" extra.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.ui.policy.charge.PolicyBankAuthorizationBookActivity;

class AccountManageChangeAuthBookListener
  implements View.OnClickListener
{
  final PolicyAccountManageChangeActivity activity;

  AccountManageChangeAuthBookListener(PolicyAccountManageChangeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(this.activity, PolicyBankAuthorizationBookActivity.class);
    // The enum goes in as its toString value, so the receiver gets a plain String extra.
    intent.putExtra("policyType", PolicyAction.MTNTRIAL_HUANKUAN.toString());
    this.activity.startActivity(intent);
  }
}

/*
 * Click handler with the same effect as the first-choice listener: it prints its own debug marker,
 * then calls updateAccountChoice(false) on the change activity.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

class AccountManageChangeSecondListener
  implements View.OnClickListener
{
  final PolicyAccountManageChangeActivity activity;

  AccountManageChangeSecondListener(PolicyAccountManageChangeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    System.out.println("***执行2");
    this.activity.updateAccountChoice(false);
  }
}

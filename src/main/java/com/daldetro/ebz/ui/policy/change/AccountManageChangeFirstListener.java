/*
 * Click handler that prints a debug marker and calls updateAccountChoice(false) on the change
 * activity, whereas the submit listener passes true.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

class AccountManageChangeFirstListener
  implements View.OnClickListener
{
  final PolicyAccountManageChangeActivity activity;

  AccountManageChangeFirstListener(PolicyAccountManageChangeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    System.out.println("***执行1");
    this.activity.updateAccountChoice(false);
  }
}

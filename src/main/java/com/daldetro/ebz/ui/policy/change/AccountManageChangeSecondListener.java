package com.daldetro.ebz.ui.policy.change;

import android.view.View;

class AccountManageChangeSecondListener
  implements View.OnClickListener
{
  final PolicyAccountManageChangeActivity activity1;

  AccountManageChangeSecondListener(PolicyAccountManageChangeActivity activity)
  {
    this.activity1 = activity;
  }

  @Override
  public void onClick(View view)
  {
    System.out.println("***执行2");
    this.activity1.updateAccountChoice(false);
  }
}

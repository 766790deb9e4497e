package com.daldetro.ebz.ui.policy.change;

import android.view.View;

class AccountManageChangeUncheckListener
  implements View.OnClickListener
{
  final PolicyAccountManageChangeActivity activity1;

  AccountManageChangeUncheckListener(PolicyAccountManageChangeActivity activity)
  {
    this.activity1 = activity;
  }

  @Override
  public void onClick(View view)
  {
    // Clearing the box sends its change listener down the hide path.
    this.activity1.changeCheckBox.setChecked(false);
  }
}

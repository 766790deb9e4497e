package com.daldetro.ebz.ui.policy.change;

import android.view.View;
import android.widget.CompoundButton;

class AccountManageChangeCheckedListener
  implements CompoundButton.OnCheckedChangeListener
{
  final PolicyAccountManageChangeActivity activity;

  AccountManageChangeCheckedListener(PolicyAccountManageChangeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    // Checking this (authorise) box clears the change box, as the change box's listener clears
    // this one, and shows the account list to pick from.
    if (isChecked)
    {
      this.activity.changeCheckBox.setChecked(false);
      this.activity.accountListLayout.setVisibility(View.VISIBLE);
      this.activity.submitButton.setVisibility(View.VISIBLE);
      // "-1" clears any earlier choice so the user must pick an account again.
      this.activity.selectedAccountId = "-1";
      this.activity.refreshAccountList();
      return;
    }
    this.activity.accountListLayout.setVisibility(View.GONE);
    this.activity.submitButton.setVisibility(View.GONE);
  }
}

package com.daldetro.ebz.ui.policy.change;

import android.view.View;
import android.widget.CompoundButton;

class AccountManageChangeCheckedListener
  implements CompoundButton.OnCheckedChangeListener
{
  final PolicyAccountManageChangeActivity activity1;

  AccountManageChangeCheckedListener(PolicyAccountManageChangeActivity activity)
  {
    this.activity1 = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    // The change box is cleared as soon as it is checked; showing the list is the only lasting
    // effect.
    if (isChecked)
    {
      this.activity1.changeCheckBox.setChecked(false);
      this.activity1.accountListLayout.setVisibility(View.VISIBLE);
      this.activity1.submitButton.setVisibility(View.VISIBLE);
      // "-1" clears any earlier choice so the user must pick an account again.
      this.activity1.selectedAccountId = "-1";
      this.activity1.refreshAccountList();
      return;
    }
    this.activity1.accountListLayout.setVisibility(View.GONE);
    this.activity1.submitButton.setVisibility(View.GONE);
  }
}

package com.daldetro.ebz.ui.policy.change;

import android.view.View;

class AccountManageChangeSubmitListener
  implements View.OnClickListener
{
  final PolicyAccountManageChangeActivity activity1;

  AccountManageChangeSubmitListener(PolicyAccountManageChangeActivity activity)
  {
    this.activity1 = activity;
  }

  @Override
  public void onClick(View view)
  {
    // Submit does nothing unless the change box is checked.
    if (this.activity1.changeCheckBox.isChecked())
    {
      this.activity1.accountListLayout.setVisibility(View.GONE);
      this.activity1.submitButton.setVisibility(View.GONE);
      // Unchecks the authorisation box so the two choices do not both apply.
      this.activity1.authCheckBox.setChecked(false);
      this.activity1.updateAccountChoice(true);
    }
  }
}

/*
 * Submit click handler that acts only while the change box is checked. It then hides the account
 * list and submit button, clears the authorise box and calls updateAccountChoice(true).
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

class AccountManageChangeSubmitListener
  implements View.OnClickListener
{
  final PolicyAccountManageChangeActivity activity;

  AccountManageChangeSubmitListener(PolicyAccountManageChangeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    if (this.activity.changeCheckBox.isChecked())
    {
      this.activity.accountListLayout.setVisibility(View.GONE);
      this.activity.submitButton.setVisibility(View.GONE);
      this.activity.authCheckBox.setChecked(false);
      this.activity.updateAccountChoice(true);
    }
  }
}

/*
 * Click handler that clears the change checkbox, which also fires that box's checked-change
 * listener if the box was checked.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

class AccountManageChangeUncheckListener
  implements View.OnClickListener
{
  final PolicyAccountManageChangeActivity activity;

  AccountManageChangeUncheckListener(PolicyAccountManageChangeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.changeCheckBox.setChecked(false);
  }
}

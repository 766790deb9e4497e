/*
 * Click handler whose one action is to call openYizhangTong on the change activity, and it keeps
 * no state beyond that activity reference.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

class AccountManageChangeRefreshListener
  implements View.OnClickListener
{
  final PolicyAccountManageChangeActivity activity;

  AccountManageChangeRefreshListener(PolicyAccountManageChangeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.openYizhangTong();
  }
}

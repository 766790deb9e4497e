/*
 * Row click handler that does the same as the checked-change listener for its position: it stores
 * that account's grant type and index as the selection, then refreshes the list.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

import com.daldetro.ebz.policy.entity.detail.DetailRecord;

class AccountManageSelectListener
  implements View.OnClickListener
{
  final PolicyAccountManageActivity owner;
  private final int position;

  AccountManageSelectListener(PolicyAccountManageActivity activity, int position)
  {
    this.owner = activity;
    this.position = position;
  }

  @Override
  public void onClick(View view)
  {
    this.owner.selectedType = this.owner.accounts.get(this.position).getGrantTypeCode();
    this.owner.usedIndex = this.position;
    this.owner.refreshAccountList();
  }
}

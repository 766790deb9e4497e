/*
 * Checked-change handler bound to one row position. Whenever that row's box changes, whether
 * checked or unchecked, it records the row's grant type code and index as the manage activity's
 * selection and redraws the list.
 */
package com.daldetro.ebz.ui.policy.change;

import android.widget.CompoundButton;

import com.daldetro.ebz.policy.entity.detail.DetailRecord;

class AccountManageCheckedListener
  implements CompoundButton.OnCheckedChangeListener
{
  final PolicyAccountManageActivity owner;
  private final int position;

  AccountManageCheckedListener(PolicyAccountManageActivity activity, int position)
  {
    this.owner = activity;
    this.position = position;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    this.owner.selectedType = this.owner.accounts.get(this.position).getGrantTypeCode();
    this.owner.usedIndex = this.position;
    this.owner.refreshAccountList();
  }
}

/*
 * Click handler on the account-manage screen that checks whether the selected account may be
 * changed online and, if so, starts the change with code "83". A selectedType of "-1" means
 * nothing is selected, and a prompt toast is shown instead.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

import com.daldetro.ebz.policy.entity.detail.DetailRecord;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class AccountManageCheckListener
  implements View.OnClickListener
{
  final PolicyAccountManageActivity owner;

  AccountManageCheckListener(PolicyAccountManageActivity activity)
  {
    this.owner = activity;
  }

  @Override
  public void onClick(View view)
  {
    if (!this.owner.selectedType.equals("-1"))
    {
      int level = this.owner.appInfo.getLevel();
      // The type comes from the shared DetailRecord registry at usedIndex, which the select
      // listeners set together with selectedType.
      String accountType = DetailRecord.getRegistry().get(this.owner.usedIndex).getGrantTypeCode();
      // Below level 4, bonus, survival/maturity and annuity accounts cannot be changed here
      if (((level < 4) && (("B".equals(accountType)) || ("E".equals(accountType)) || ("A".equals(accountType)))) || (this.owner.hasAccounts))
      {
        // The toast names the account only for B, E and A, so when hasAccounts blocks any other
        // type the name stays empty.
        Object accountName = "";
        if ("B".equals(accountType))
          accountName = "红利账户";
        else if ("E".equals(accountType))
          accountName = "生存金和满期金账户";
        else if ("A".equals(accountType))
          accountName = "年金账户";
        ToastUtils.show(this.owner, "您暂时不能办理" + accountName + "变更/授权业务，如需办理，请前往我公司柜面申请相应权限。", ResultType.WRONG);
      }
      else
        this.owner.startAccountChange("83");
    }
    else
    {
      ToastUtils.show(this.owner, "请选择需要变更的银行账户", ResultType.WRONG);
    }
  }
}

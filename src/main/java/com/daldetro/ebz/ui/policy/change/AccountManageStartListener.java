/*
 * Starts an authorization change for the account selected on the manage screen. Types A and B are
 * refused with a toast, while P and L only set the name used in the no-account message, and any
 * other type leaves that name empty. If the record has an account number, its details are cached
 * as an ItemInfo and the verification-code activity is opened with mtnType "85"; otherwise a toast
 * says there is no authorized account.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.policy.entity.detail.DetailRecord;
import com.daldetro.ebz.policy.entity.model.ItemCache;
import com.daldetro.ebz.policy.entity.model.ItemInfo;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class AccountManageStartListener
  implements View.OnClickListener
{
  final PolicyAccountManageActivity owner;

  AccountManageStartListener(PolicyAccountManageActivity activity)
  {
    this.owner = activity;
  }

  @Override
  public void onClick(View view)
  {
    if (!this.owner.selectedType.equals("-1"))
    {
      DetailRecord record = this.owner.accounts.get(this.owner.usedIndex);
      Object accountName = "";
      String accountType = record.getGrantTypeCode();
      if ("P".equals(accountType))
        accountName = "续期交费账户";
      else
      {
        if ("A".equals(accountType))
        {
          ToastUtils.show(this.owner, "您暂时不能办理" + "年金账户" + "变更/授权业务，如需办理，请前往我公司柜面申请相应权限。", ResultType.WRONG);
          return;
        }
        if ("B".equals(accountType))
        {
          ToastUtils.show(this.owner, "您暂时不能办理" + "红利账户" + "变更/授权业务，如需办理，请前往我公司柜面申请相应权限。", ResultType.WRONG);
          return;
        }
        if ("L".equals(accountType))
          accountName = "保单还款账户";
      }
      // A null account number and an empty one are both treated as missing.
      if ((record.getAccountNo() != null) && (!"".equals(record.getAccountNo())))
      {
        Intent intent = new Intent(this.owner, TestCodeChangeActivity.class);
        intent.putExtra("index", this.owner.index);
        intent.putExtra("yishiyongIndex", this.owner.usedIndex);
        intent.putExtra("bankAccInType", "1");
        intent.putExtra("mtnType", "85");
        // The account details reach the next step through ItemCache rather than as extras, so the
        // intent carries only indexes, codes and the policy action.
        DetailRecord selectedRecord = DetailRecord.getRegistry().get(this.owner.usedIndex);
        ItemInfo itemInfo = new ItemInfo("", selectedRecord.getAccountNo(), selectedRecord.getHolderName(), selectedRecord.getBankName(), selectedRecord.getBankCode(), "");
        ItemCache.save(itemInfo);
        intent.putExtra("POLICYTYPE", PolicyAction.ACCOUNTMANAGE.toString());
        this.owner.startActivity(intent);
      }
      else
      {
        ToastUtils.show(this.owner, accountName + "没有授权账户", ResultType.WRONG);
      }
      return;
    }
    ToastUtils.show(this.owner, "请选择需要变更的银行账户", ResultType.WRONG);
  }
}

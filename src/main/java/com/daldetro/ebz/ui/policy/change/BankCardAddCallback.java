/*
 * Handles the reply of an add-bank-card request for the change activity. On success it starts a
 * fresh AccountBankListTask with the activity's policy number and type; otherwise it shows a
 * toast.
 */
package com.daldetro.ebz.ui.policy.change;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.async.AccountBankListTask;
import com.daldetro.ebz.policy.task2.AddBankCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.R;

class BankCardAddCallback
  implements AddBankCallback
{
  final PolicyAccountManageChangeActivity activity;

  BankCardAddCallback(PolicyAccountManageChangeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResult(ApiResult result)
  {
    // Null means no reply, so only a generic network error is shown.
    if (result == null)
    {
      ToastUtils.show(this.activity, R.string.pub_network_error, ResultType.WRONG);
      return;
    }
    if (result.isSuccess())
    {
      // Reload the bank account list after the card was added
      new AccountBankListTask(this.activity).execute(new String[] { this.activity.policyNo, this.activity.policyType });
      return;
    }
    // A failed reply shows the server's message and also prints a debug line.
    ToastUtils.show(this.activity, result.getErrorMessage(), ResultType.WRONG);
    System.out.println("添加银行卡失败？？");
  }
}

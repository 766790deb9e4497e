/*
 * Handles the reply of a bank-area load made from the loss report screen. On success the screen
 * redraws its bank info; a missing or failed reply shows an error toast and leaves the screen
 * open.
 */
package com.daldetro.ebz.ui.policy.change;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.async.BankAreaCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class LoseRefreshCallback implements BankAreaCallback
{
  final PolicyLoseActivity activity;
  
  LoseRefreshCallback(PolicyLoseActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onResult(ApiResult apiResult) {
    if (apiResult == null) {
      ToastUtils.show(this.activity, R.string.error_message, ResultType.WRONG);
    } else {
      if (apiResult.isSuccess()) {
        this.activity.refreshBankInfo();
      } else {
        ToastUtils.show(this.activity, apiResult.getErrorMessage(), ResultType.WRONG);
      }
    }
  }
}

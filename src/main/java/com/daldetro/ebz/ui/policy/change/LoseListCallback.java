/*
 * Handles the reply that supplies the bank list for the loss report screen. On success it stores
 * the payload as the screen's bankList. A missing reply closes the screen, and a failed reply only
 * shows the error.
 */
package com.daldetro.ebz.ui.policy.change;

import com.daldetro.ebz.R;
import com.daldetro.ebz.task.ServiceCenterCallback;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.List;

class LoseListCallback implements ServiceCenterCallback
{
  final PolicyLoseActivity activity;
  
  LoseListCallback(PolicyLoseActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onResult(ApiResult apiResult) {
    if (apiResult == null) {
      // The screen is finished before the toast, and the toast still uses it as context.
      this.activity.finish();
      ToastUtils.show(this.activity, R.string.error_message, ResultType.WRONG);
    } else {
      if (apiResult.isSuccess()) {
        // The payload is cast to a raw List, so its element type is not checked here.
        this.activity.bankList = ((List)apiResult.getPayload());
      }
      else {
        ToastUtils.show(this.activity, apiResult.getErrorMessage(), ResultType.WRONG);
      }
    }
  }
}

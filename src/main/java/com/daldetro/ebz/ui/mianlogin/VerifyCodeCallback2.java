/*
 * Handles the reply to the SmsValidateTask that VerifyCodeClickListener2 starts. A successful
 * check calls submitPayment on the activity, while a missing or failed reply only shows an error
 * toast.
 */
package com.daldetro.ebz.ui.mianlogin;

import com.daldetro.ebz.R;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class VerifyCodeCallback2 implements com.daldetro.ebz.asynctask.SmsValidateCallback {
  final VerifyCodeClickListener2 verifyListener;

  VerifyCodeCallback2(VerifyCodeClickListener2 l) {
    verifyListener = l;
  }

  @Override
  public void onResult(com.daldetro.ebz.common.result.ApiResult result) {
    if (result == null) {
      ToastUtils.show(verifyListener.activity, R.string.service_unavailable,
          ResultType.WRONG);
    } else if (result.isSuccess()) {
      System.out.println("调用成功，准备还款试算");
      // submitPayment runs only after the server accepts the code; no other activity state changes
      // on this path.
      verifyListener.activity.submitPayment();
    } else {
      ToastUtils.show(verifyListener.activity, result.getErrorMessage(), ResultType.WRONG);
    }
  }
}

/*
 * Handles the reply to SendVerifyCodeTask. Success sets codeSent and shows a success toast, while
 * a missing reply or a failure clears codeSent and shows an error.
 */
package com.daldetro.ebz.ui.mianlogin;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class SendCodeCallback implements com.daldetro.ebz.asynctask.VerifyCodeCallback {
  final SendCodeClickListener listener;

  SendCodeCallback(SendCodeClickListener l) {
    listener = l;
  }

  @Override
  public void onVerifyCodeSent(ApiResult result) {
    // The countdown starts before the result is checked, so a null or failed reply starts it and
    // then resets it at once; it keeps running only on success.
    listener.activity.countDownHelper.start();
    if (result == null) {
      listener.activity.countDownHelper.reset();
      listener.activity.codeSent = false;
      ToastUtils.show(listener.activity, R.string.service_unavailable, ResultType.WRONG);
    } else if (result.isSuccess()) {
      listener.activity.codeSent = true;
      ToastUtils.show(listener.activity, R.string.message_check_success, ResultType.RIGHT);
    } else {
      listener.activity.codeSent = false;
      listener.activity.countDownHelper.reset();
      ToastUtils.show(listener.activity, result.getErrorMessage(), ResultType.WRONG);
    }
  }
}

/*
 * Handles the reply of an SMS code request sent by the test-code submit listener, acting on that
 * listener's activity. The countdown starts at once and is reset on a null or failed reply. On
 * success the current time is stored under the activity's session key and a sent toast is shown.
 */
package com.daldetro.ebz.ui.policy.change;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.MobileCodeCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.Date;
import com.daldetro.ebz.R;

class PolicyCheckCallback
  implements MobileCodeCallback
{
  final PolicyTestCodeSubmitClickListener owner;

  PolicyCheckCallback(PolicyTestCodeSubmitClickListener listener)
  {
    this.owner = listener;
  }

  @Override
  public void onResult(ApiResult result)
  {
    // Because the countdown starts before the result is checked, a failed reply starts it and then
    // resets it straight away.
    this.owner.activity.countdownHelper.start();
    if (result == null)
    {
      this.owner.activity.countdownHelper.reset();
      ToastUtils.show(this.owner.activity, R.string.pub_network_error, ResultType.WRONG);
      return;
    }
    if (result.isSuccess())
    {
      AppContext.saveCodeSendTime(this.owner.activity.sessionKey, new Date().getTime());
      ToastUtils.show(this.owner.activity, R.string.sms_code_sent, ResultType.RIGHT);
      return;
    }
    this.owner.activity.countdownHelper.reset();
    ToastUtils.show(this.owner.activity, result.getErrorMessage(), ResultType.WRONG);
  }
}

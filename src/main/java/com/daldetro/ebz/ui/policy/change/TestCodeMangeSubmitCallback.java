/*
 * Handles the reply of the SMS code request made by the manage submit listener, reaching the
 * activity through that listener's owner. The countdown starts on every reply and is reset if the
 * reply is null or failed. On success the current time is saved under extraInfo and a sent toast
 * is shown.
 */
package com.daldetro.ebz.ui.policy.change;

import java.util.Date;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.MobileCodeCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.R;

class TestCodeMangeSubmitCallback
  implements MobileCodeCallback
{
  final TestCodeMangeSubmitListener owner;

  TestCodeMangeSubmitCallback(TestCodeMangeSubmitListener listener)
  {
    this.owner = listener;
  }

  @Override
  public void onResult(ApiResult result)
  {
    this.owner.owner.countDownHelper.start();
    if (result == null)
    {
      this.owner.owner.countDownHelper.reset();
      ToastUtils.show(this.owner.owner, R.string.pub_network_error, ResultType.WRONG);
      return;
    }
    if (result.isSuccess())
    {
      AppContext.saveCodeSendTime(this.owner.owner.extraInfo, new Date().getTime());
      ToastUtils.show(this.owner.owner, R.string.sms_code_sent, ResultType.RIGHT);
      return;
    }
    this.owner.owner.countDownHelper.reset();
    ToastUtils.show(this.owner.owner, result.getErrorMessage(), ResultType.WRONG);
  }
}

/*
 * Handles the final reply of the verification-code change. A null reply shows a network error and
 * finishes only the code activity, while a failed reply shows the server message and keeps the
 * screen open. On success the stored send time for the session key is set to 0, the success
 * activity is opened with the policy index, mtnType and used account index, and the chain of
 * account-change activities is finished.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.policy.async.GrantResultCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.R;

class TestCodeChangeResultCallback
  implements GrantResultCallback
{
  final TestCodeChangeActivity activity;

  TestCodeChangeResultCallback(TestCodeChangeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResult(ApiResult result)
  {
    if (result == null)
    {
      ToastUtils.show(this.activity, R.string.pub_network_error, ResultType.WRONG);
      this.activity.finish();
      return;
    }
    if ((result != null) && (result.isSuccess()))
    {
      AppContext.saveCodeSendTime(this.activity.sessionKey, 0L);
      Intent intent = new Intent(this.activity, PolicySucceedActivity.class);
      intent.putExtra("index", this.activity.policyIndex);
      intent.putExtra("mtnType", this.activity.mtnType);
      intent.putExtra("yishiyongIndex", this.activity.usedIndex);
      intent.putExtra("POLICYTYPE", PolicyAction.ACCOUNTMANAGE.toString());
      this.activity.startActivity(intent);
      ActivityNavigator.finishActivities(this.activity, TestCodeChangeActivity.class, PolicyAccountManageActivity.class, PolicyChangeActivity.class, PolicyAccountManageChangeActivity.class);
      return;
    }
    ToastUtils.show(this.activity, result.getErrorMessage(), ResultType.WRONG);
  }
}

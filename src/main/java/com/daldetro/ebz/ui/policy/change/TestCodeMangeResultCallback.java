/*
 * Handles the final reply of the manage-screen verification. Unlike the change-screen callback, a
 * null reply finishes the whole chain of account activities, not only this one. On success the
 * send time stored under extraInfo is set to 0 and the success screen is opened with index,
 * mtnType and used index before the chain is finished. A failed reply only shows the server
 * message.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;

import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.policy.async.GrantResultCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.R;

class TestCodeMangeResultCallback
  implements GrantResultCallback
{
  final TestCodeMangeActivity activity;

  TestCodeMangeResultCallback(TestCodeMangeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResult(ApiResult result)
  {
    if (result == null)
    {
      ToastUtils.show(this.activity, R.string.pub_network_error, ResultType.WRONG);
      ActivityNavigator.finishActivities(this.activity, TestCodeMangeActivity.class, PolicyAccountManageActivity.class, PolicyChangeActivity.class, PolicyAccountManageChangeActivity.class);
      return;
    }
    if ((result != null) && (result.isSuccess()))
    {
      // extraInfo is the key here, matching the key the submit callback uses when it stores the
      // send time.
      AppContext.saveCodeSendTime(this.activity.extraInfo, 0L);
      Intent intent = new Intent(this.activity, PolicySucceedActivity.class);
      intent.putExtra("index", this.activity.index);
      intent.putExtra("mtnType", this.activity.mtnType);
      intent.putExtra("yishiyongIndex", this.activity.usedIndex);
      intent.putExtra("POLICYTYPE", PolicyAction.ACCOUNTMANAGE.toString());
      this.activity.startActivity(intent);
      ActivityNavigator.finishActivities(this.activity, TestCodeMangeActivity.class, PolicyAccountManageActivity.class, PolicyChangeActivity.class, PolicyAccountManageChangeActivity.class);
      return;
    }
    ToastUtils.show(this.activity, result.getErrorMessage(), ResultType.WRONG);
  }
}

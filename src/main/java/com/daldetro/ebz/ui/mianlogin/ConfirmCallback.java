/*
 * Handles the reply to the code check that ConfirmClickListener starts. A missing reply or a
 * failure shows an error toast and leaves the code screen open. Success opens
 * PolicyDetailMessageActivity, starts loading the policy detail through PolicyDetailTask, and
 * closes the code screen.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.content.Intent;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.PolicyDetailTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.policy.PolicyDetailMessageActivity;

class ConfirmCallback implements com.daldetro.ebz.asynctask.VerifyCodeCallback2 {
  final ConfirmClickListener listener;

  ConfirmCallback(ConfirmClickListener l) {
    listener = l;
  }

  @Override
  public void onResult(ApiResult result) {
    if (result == null) {
      ToastUtils.show(listener.activity, R.string.service_unavailable,
          ResultType.WRONG);
    } else if (result.isSuccess()) {
      Intent intent = new Intent(listener.activity, PolicyDetailMessageActivity.class);
      // The detail screen gets policy index 0 and the isnoLogin extra set to the string "yes", not
      // a boolean.
      intent.putExtra("policyIndex", 0);
      intent.putExtra("isnoLogin", "yes");
      listener.activity.startActivity(intent);
      // SessionData.loaded is cleared before PolicyDetailTask starts, so the flag reads false
      // while the detail load is in flight.
      SessionData.loaded = false;
      // 加载保单详细信息
      PolicyDetailTask policyDetailTask = new PolicyDetailTask(new PolicyDetailResultCallback(this));
      // The task takes the code activity's polNo and branchNo in that order, and
      // PolicyDetailResultCallback handles its reply.
      policyDetailTask.execute(new String[] { listener.activity.polNo, listener.activity.branchNo });
      // The code activity is finished only after its polNo and branchNo have been read for the
      // task.
      listener.activity.finish();
    } else {
      ToastUtils.show(listener.activity, result.getErrorMessage(),
          ResultType.WRONG);
    }
  }
}

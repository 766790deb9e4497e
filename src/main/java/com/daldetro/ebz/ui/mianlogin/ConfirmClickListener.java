/*
 * Starts the server check of the entered code on each click, but only when the activity's
 * validateCode accepts the input. The code and mobile fields are passed in that order, and
 * ConfirmCallback handles the reply.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

import com.daldetro.ebz.asynctask.VerifyCodeTask;

class ConfirmClickListener implements android.view.View.OnClickListener {
  final MianPolicyDetailCodeActivity activity;

  ConfirmClickListener(MianPolicyDetailCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.validateCode()) {
      VerifyCodeTask verifyCodeTask = new VerifyCodeTask(activity, new ConfirmCallback(this));
      verifyCodeTask.execute(new String[] { activity.code, activity.mobile });
    }
  }
}

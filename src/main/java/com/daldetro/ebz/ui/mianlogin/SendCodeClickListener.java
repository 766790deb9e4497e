/*
 * Starts SendVerifyCodeTask for the activity's mobile on each click, with an empty string as the
 * first argument. SendCodeCallback handles the reply.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

import com.daldetro.ebz.asynctask.SendVerifyCodeTask;

class SendCodeClickListener implements android.view.View.OnClickListener {
  final MianPolicyDetailCodeActivity activity;

  SendCodeClickListener(MianPolicyDetailCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    SendVerifyCodeTask sendCodeTask = new SendVerifyCodeTask(activity, new SendCodeCallback(this));
    sendCodeTask.execute(new String[] { "", activity.mobile });
  }
}

/*
 * Starts a PolicyMobileVerifyTask with the activity's mobileText. The reply goes to a
 * BindSmsSendCallback that is given this listener.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.view.View;

import com.daldetro.ebz.policy.task.PolicyMobileVerifyTask;

class TestCodeQueryListener implements View.OnClickListener {
   final TestCodePolicyActivity activity;

   TestCodeQueryListener(TestCodePolicyActivity testCodePolicyActivity) {
      this.activity = testCodePolicyActivity;
   }

   @Override
   public void onClick(View v) {
      // If validateMobile fails, the method stops here and sends no request.
      if (this.activity.validateMobile()) {
         PolicyMobileVerifyTask task = new PolicyMobileVerifyTask(new BindSmsSendCallback(this), this.activity);
         task.execute(new String[]{this.activity.mobileText});
      }

   }
}

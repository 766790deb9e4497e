/*
 * Click handler that only finishes TestCodePolicyActivity. It sets no result before closing.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.view.View;

class PolicyCodeBackListener implements View.OnClickListener {
   final TestCodePolicyActivity activity;

   PolicyCodeBackListener(TestCodePolicyActivity testCodePolicyActivity) {
      this.activity = testCodePolicyActivity;
   }

   @Override
   public void onClick(View v) {
      this.activity.finish();
   }
}

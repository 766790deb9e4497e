/*
 * Back handler for PolicyOperationActivity. A click finishes the activity, then passes it to
 * AnimationUtil.applyBackTransition for the exit animation.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.view.View;

import com.daldetro.ebz.common.util.AnimationUtil;

class OperationBackListener implements View.OnClickListener {
   final PolicyOperationActivity activity;

   OperationBackListener(PolicyOperationActivity policyOperationActivity) {
      this.activity = policyOperationActivity;
   }

   @Override
   public void onClick(View v) {
      this.activity.finish();
      AnimationUtil.applyBackTransition(this.activity);
   }
}

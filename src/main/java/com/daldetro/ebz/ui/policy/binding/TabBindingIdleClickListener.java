package com.daldetro.ebz.ui.policy.binding;

import android.view.View;

/**
 * Click listener for PolicyTabBindingActivity with an empty onClick. A view wired to it takes taps
 * and changes nothing.
 */
class TabBindingIdleClickListener implements View.OnClickListener {
   final PolicyTabBindingActivity activity;

   TabBindingIdleClickListener(PolicyTabBindingActivity policyTabBindingActivity) {
      this.activity = policyTabBindingActivity;
   }

   @Override
   public void onClick(View v) {
      // no-op
   }
}

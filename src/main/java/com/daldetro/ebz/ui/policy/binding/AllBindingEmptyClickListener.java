/*
 * Click listener for PolicyAllBindingActivity whose onClick does nothing, so a view given it takes
 * clicks without effect.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.view.View;

class AllBindingEmptyClickListener implements View.OnClickListener {
   final PolicyAllBindingActivity activity;

   AllBindingEmptyClickListener(PolicyAllBindingActivity policyAllBindingActivity) {
      this.activity = policyAllBindingActivity;
   }

   @Override
   public void onClick(View v) {
      // no-op
   }
}

/*
 * Keeps the activity's policyIndex in step with one row's checkbox. Checking the box adds that
 * row's policy under its number, and unchecking it drops the entry.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.view.View;

class AllBindingCheckListener implements View.OnClickListener {
   final PolicyAllBindingAdapter adapter;
   private final AllBindingViewHolder holder;
   private final String polNo;
   private final int position;

   AllBindingCheckListener(PolicyAllBindingAdapter adapter, AllBindingViewHolder holder, String polNo, int position) {
      this.adapter = adapter;
      this.holder = holder;
      this.polNo = polNo;
      this.position = position;
   }

   @Override
   public void onClick(View v) {
      // A CheckBox toggles before its click listener runs, so isChecked here already gives the new
      // state.
      if (this.holder.checkBox.isChecked()) {
         this.adapter.activity.policyIndex.put(this.polNo, this.adapter.activity.selectedPolicies.get(this.position));
      } else {
         this.adapter.activity.policyIndex.remove(this.polNo);
      }
   }
}

/*
 * Row button handler for the binding tab. It looks up the policy at its fixed position, stores
 * that policy's number in the activity's polNo and calls bindPolicy with it.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.view.View;

import com.daldetro.ebz.policy.entity.record.PolicyItem;

class TabBindingItemClickListener implements View.OnClickListener {
   final TabBindingAdapter adapter;
   private final int position;

   TabBindingItemClickListener(TabBindingAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View v) {
      PolicyItem binding = adapter.activity.policies.get(this.position);
      // A null entry at that position is skipped.
      if (null != binding) {
         adapter.activity.polNo = binding.getPolNo();
         adapter.activity.bindPolicy(binding);
      }

   }
}

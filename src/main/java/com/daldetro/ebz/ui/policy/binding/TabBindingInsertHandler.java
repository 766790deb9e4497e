/*
 * Puts a policy back into the binding tab's list when a message carrying its number arrives, then
 * re-sorts the list and refreshes the view.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.os.Handler;
import android.os.Message;

import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.PolicyDateComparator;
import com.daldetro.ebz.policy.entity.record.PolicyItem;

import java.util.Collections;
import java.util.HashMap;

class TabBindingInsertHandler extends Handler {
   final PolicyTabBindingActivity activity;

   TabBindingInsertHandler(PolicyTabBindingActivity policyTabBindingActivity) {
      this.activity = policyTabBindingActivity;
   }

   @Override
   public void dispatchMessage(Message msg) {
      // super.dispatchMessage first runs any message callback or handleMessage, and the list
      // update follows on this handler's thread.
      super.dispatchMessage(msg);
      String polNo = (String)msg.obj;
      HashMap policyIndex = PolicyOperationActivity.getPolicyCache();
      // If PolicyOperationActivity has no cache, the message is dropped and the list is left as it
      // is.
      if (policyIndex != null) {
         PolicyItem item = (PolicyItem)policyIndex.get(polNo);
         this.activity.policies.add(item);
         PolicyDateComparator compara = new PolicyDateComparator();
         // Sorting by date and then calling orderByType with kType sets the final order. The
         // result replaces policies, so the adapter is notified after the reassignment.
         Collections.sort(this.activity.policies, compara);
         this.activity.policies = PolicyContract.orderByType(this.activity.policies, PolicyContract.kType);
         this.activity.adapter.notifyDataSetChanged();
      }

   }
}

/*
 * Fills the unbind tab's list from a message holding policy numbers, looking each one up in
 * PolicyOperationActivity's cache. It then sorts the list, refreshes the view and reports the new
 * size to the operation activity.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.os.Handler;
import android.os.Message;

import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.PolicyDateComparator;
import com.daldetro.ebz.policy.entity.record.PolicyItem;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

class TabDelLoadHandler extends Handler {
   final PolicyTabDelActivity activity;

   TabDelLoadHandler(PolicyTabDelActivity policyTabDelActivity) {
      this.activity = policyTabDelActivity;
   }

   @Override
   public void dispatchMessage(Message msg) {
      super.dispatchMessage(msg);
      List polNos = (List)msg.obj;
      PolicyItem item = null;
      HashMap policyIndex = null;

      // Entries are appended to the existing list. If the cache is null, a number adds nothing.
      for(int i = 0; i < polNos.size(); ++i) {
         policyIndex = PolicyOperationActivity.getPolicyCache();
         if (policyIndex != null) {
            item = (PolicyItem)policyIndex.get(polNos.get(i));
            this.activity.policies.add(item);
         }
      }

      PolicyDateComparator compara = new PolicyDateComparator();
      Collections.sort(this.activity.policies, compara);
      // The date sort runs first and orderByType with tType then sets the final order. Because
      // policies is replaced, the notify call comes after this line.
      this.activity.policies = PolicyContract.orderByType(this.activity.policies, PolicyContract.tType);
      this.activity.adapter.notifyDataSetChanged();
      this.activity.getOperationActivity().updateCounts(this.activity.policies.size());
   }
}

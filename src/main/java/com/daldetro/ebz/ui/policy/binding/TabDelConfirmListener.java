/*
 * Runs the unbind once the user confirms it. A policy with term code L goes to
 * TestCodeRemoveActivity with its number, product code, branch and mobile. Any other policy is
 * removed at once through PolicyRemoveTask, whose reply goes to TabDelUnbindCallback.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.policy.entity.record.PolicyItem;
import com.daldetro.ebz.policy.task.PolicyRemoveTask;

class TabDelConfirmListener implements View.OnClickListener {
   final TabDelRemoveListener parent;
   private final int position;

   TabDelConfirmListener(TabDelRemoveListener parent, int position) {
      this.parent = parent;
      this.position = position;
   }

   @Override
   public void onClick(View v) {
      if (this.parent.adapter.activity.policies.get(this.position).getTermCode().equals("L")) {
         Intent intent = new Intent(this.parent.adapter.activity, TestCodeRemoveActivity.class);
         String polNo = this.parent.adapter.activity.policies.get(this.position).getPolNo();
         String polCode = this.parent.adapter.activity.policies.get(this.position).getPolCode();
         String branchNo = this.parent.adapter.activity.policies.get(this.position).getBranchNo();
         String mobile = this.parent.adapter.activity.policies.get(this.position).getMobile();
         intent.putExtra("polNo", polNo);
         intent.putExtra("polCode", polCode);
         intent.putExtra("branchNo", branchNo);
         intent.putExtra("mobile", mobile);
         // Request code 0 returns the outcome to the tab activity's onActivityResult.
         this.parent.adapter.activity.startActivityForResult(intent, 0);
      } else {
         PolicyRemoveTask task = new PolicyRemoveTask(this.parent.adapter.activity, new TabDelUnbindCallback(this, this.position));
         PolicyItem item = this.parent.adapter.activity.policies.get(this.position);
         // The task gets a five-slot array: polNo first, then two empty slots, then branch number
         // and polCode.
         task.execute(new String[]{item.getPolNo(), "", "", item.getBranchNo(), item.getPolCode()});
      }

   }
}

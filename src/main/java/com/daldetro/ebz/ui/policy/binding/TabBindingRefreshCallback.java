/*
 * Handles the second-step reply for the policy held in the activity's polNo. On success it updates
 * lists, counts and other screens; on failure or a null reply it shows a toast.
 */
package com.daldetro.ebz.ui.policy.binding;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.StepTwoCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.policy.PolicyActivity;
import com.daldetro.ebz.R;

class TabBindingRefreshCallback implements StepTwoCallback {
   final PolicyTabBindingActivity activity;
   private final String polNo;

   TabBindingRefreshCallback(PolicyTabBindingActivity policyTabBindingActivity, String polNo) {
      this.activity = policyTabBindingActivity;
      this.polNo = polNo;
   }

   @Override
   public void onResult(ApiResult result) {
      if (result == null) {
         ToastUtils.show(this.activity, R.string.pub_network_error, ResultType.WRONG);
      } else if (result.isSuccess()) {
         // Message 0 goes to PolicyActivity's static handler before the local remove message,
         // removal, count update and check of the other policies.
         PolicyActivity.handler.sendEmptyMessage(0);
         this.activity.sendRemoveMessage(this.activity.polNo);
         this.activity.removePolicy(this.activity.polNo);
         this.activity.updateCount();
         this.activity.checkOtherPolicies(this.polNo);
         // The adapter is notified last, so the rows and emptyView reflect the removal and count
         // changes made above.
         this.activity.adapter.notifyDataSetChanged();
      } else {
         ToastUtils.show(this.activity, result.getErrorMessage(), ResultType.WRONG);
      }
   }
}

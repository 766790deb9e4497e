/*
 * Handles the first-step query result for binding one policy. Depending on the result, it submits
 * the binding, reports a mobile mismatch or shows an error toast.
 */
package com.daldetro.ebz.ui.policy.binding;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.entity.record.PolicyItem;
import com.daldetro.ebz.policy.task.StepOneCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class TabBindingQueryCallback implements StepOneCallback {
   final PolicyTabBindingActivity activity;
   private final PolicyItem binding;

   TabBindingQueryCallback(PolicyTabBindingActivity policyTabBindingActivity, PolicyItem binding) {
      this.activity = policyTabBindingActivity;
      this.binding = binding;
   }

   @Override
   public void onResult(ApiResult result) {
      // A null result closes the activity outright, and a successful result with no binding does
      // nothing.
      if (result == null) {
         this.activity.finish();
      } else if (result.isSuccess()) {
         if (this.binding != null) {
            // Only term code L needs the mobile check. Any other code submits straight away with
            // the policy's mobile.
            String policyStatus = this.binding.getTermCode();
            this.activity.pendingPolNo = this.binding.getMobile();
            // Example: if the logged-in user's saved mobile equals the policy's mobile, the
            // binding is submitted. A different mobile calls showMobileMismatch, and no saved
            // mobile shows a retry toast.
            String savedAuditCode = AppContext.getUserInfo().getCustMobile();
            if ("L".equals(policyStatus)) {
               if (savedAuditCode == null) {
                  ToastUtils.show(this.activity, "系统繁忙，请稍候再试", ResultType.WRONG);
               } else if (savedAuditCode.equals(this.activity.pendingPolNo)) {
                  this.activity.submitBinding(this.activity.pendingPolNo);
               } else {
                  this.activity.showMobileMismatch(this.activity.pendingPolNo);
               }
            } else {
               this.activity.submitBinding(this.activity.pendingPolNo);
            }
         }
      } else {
         ToastUtils.show(this.activity, result.getErrorMessage(), ResultType.WRONG);
      }
   }
}

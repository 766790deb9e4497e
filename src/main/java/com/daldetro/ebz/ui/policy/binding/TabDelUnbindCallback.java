/*
 * Handles the remove task's reply for one row. On success it signals PolicyActivity's handler,
 * drops the row, updates the count and shows a success toast. Otherwise it shows the server's
 * error message.
 */
package com.daldetro.ebz.ui.policy.binding;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.PolicyRemoveCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.policy.PolicyActivity;

class TabDelUnbindCallback implements PolicyRemoveCallback {
   final TabDelConfirmListener parent;
   private final int position;

   TabDelUnbindCallback(TabDelConfirmListener parent, int position) {
      this.parent = parent;
      this.position = position;
   }

   @Override
   public void onRemoveResult(ApiResult result) {
      if (result.isSuccess()) {
         PolicyActivity.handler.sendEmptyMessage(0);
         // sendBindRequest gets the position before the removal below, while the list still holds
         // that policy at that position.
         this.parent.parent.adapter.activity.sendBindRequest(this.position);
         this.parent.parent.adapter.activity.policies.remove(this.position);
         // The count is read after the removal, so a list of 3 policies reports 2.
         this.parent.parent.adapter.activity.getOperationActivity().updateCounts(this.parent.parent.adapter.activity.policies.size());
         this.parent.parent.adapter.notifyDataSetChanged();
         ToastUtils.show(this.parent.parent.adapter.activity, "解除绑定保单成功", ResultType.RIGHT);
      } else {
         ToastUtils.show(this.parent.parent.adapter.activity, result.getErrorMessage(), ResultType.WRONG);
      }
   }
}

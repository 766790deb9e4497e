/*
 * Handles the remove task's reply on the removal screen. A null reply shows a network error toast,
 * and a failure shows the server's message. Success shows a toast, notifies other screens, sets a
 * result and closes the screen.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.content.Intent;
import android.os.Message;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.PolicyRemoveCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.policy.PolicyActivity;
import com.daldetro.ebz.R;

class UnbindResultCallback implements PolicyRemoveCallback {
   final RemoveSubmitClickListener host;

   UnbindResultCallback(RemoveSubmitClickListener removeSubmitListener) {
      this.host = removeSubmitListener;
   }

   @Override
   public void onRemoveResult(ApiResult result) {
      if (result == null) {
         ToastUtils.show(this.host.activity, R.string.pub_network_error, ResultType.WRONG);
      } else if (result.isSuccess()) {
         ToastUtils.show(this.host.activity, "您解除保单成功", ResultType.RIGHT);
         PolicyActivity.handler.sendEmptyMessage(0);
         Intent intent = new Intent();
         // The removed policy's number comes from the result's polNo extra. It goes into both the
         // result intent and the message for PolicyTabBindingActivity.
         String polNo = (String)result.getExtra("polNo");
         intent.putExtra("polNo", polNo);
         this.host.activity.setResult(0, intent);
         Message msg = new Message();
         msg.obj = polNo;
         // refreshHandler is a static field, and this null check skips the message when no handler
         // is set.
         if (PolicyTabBindingActivity.refreshHandler != null) PolicyTabBindingActivity.refreshHandler.sendMessage(msg);
         // finish runs last, after setResult, so the result intent is already in place when the
         // screen closes.
         this.host.activity.finish();
      } else {
         ToastUtils.show(this.host.activity, result.getErrorMessage(), ResultType.WRONG);
      }
   }
}

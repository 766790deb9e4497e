/*
 * Checks the entered SMS code on click and starts SmsValidateTask with the code and phone. It does
 * so only when validateInput passes, a policy lookup has succeeded, and none of the lookup inputs
 * has changed since. Each refusal shows an error toast and sends nothing to the server.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.text.TextUtils;
import android.view.View;

import com.daldetro.ebz.asynctask.SmsValidateTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class VerifyCodeClickListener2 implements android.view.View.OnClickListener {
  final MianHuankuanStepOneActivity activity;

  VerifyCodeClickListener2(MianHuankuanStepOneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (activity.validateInput()) {
      // policyQueried becomes true only when PolicyQueryCallback2 receives a successful reply, so
      // a click before any lookup stops here.
      if (activity.policyQueried == false) {
        ToastUtils.show(activity, "\u8bf7\u70b9\u51fb\u83b7\u53d6\u624b\u673a\u9a8c\u8bc1\u7801", ResultType.WRONG);
      } else if ((activity.policyNoChanged != true) && (activity.nameChanged != true) && (activity.idCardChanged != true)
          && (activity.phoneChanged != true)) {
        // The code field's text is stored in activity.policyNo, which is then sent together with
        // activity.phone.
        activity.policyNo = activity.codeEdit.getText().toString();
        if (TextUtils.isEmpty(activity.policyNo)) {
          ToastUtils.show(activity, "\u8bf7\u586b\u5199\u624b\u673a\u9a8c\u8bc1\u7801", ResultType.WRONG);
        } else if (activity.policyNo.length() != 6) {
          ToastUtils.show(activity, "\u624b\u673a\u9a8c\u8bc1\u7801\u586b\u5199\u9519\u8bef", ResultType.WRONG);
        } else {
          // VerifyCodeCallback2 receives the reply and calls submitPayment on success.
          SmsValidateTask smsValidateTask = new SmsValidateTask(activity, new VerifyCodeCallback2(this));
          smsValidateTask.execute(new String[] { activity.policyNo, activity.phone });
        }
      } else {
        // Any of the four *Changed flags set means the inputs changed after the lookup, so the
        // countdown and the code field are reset.
        activity.countDownHelper.reset();
        ToastUtils.show(activity,
            "\u60a8\u8f93\u5165\u7684\u4fe1\u606f\u5df2\u53d1\u751f\u53d8\u52a8\uff0c\u8bf7\u91cd\u65b0\u83b7\u53d6\u9a8c\u8bc1\u4fe1\u606f",
            ResultType.WRONG);
        // Clearing the code field means a new code must be typed. The *Changed flags stay set
        // until the next successful lookup in PolicyQueryCallback2 clears them.
        activity.codeEdit.setText("");
      }
    }
  }
}

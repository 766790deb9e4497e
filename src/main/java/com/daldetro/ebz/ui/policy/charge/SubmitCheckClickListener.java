/*
 * Requests an SMS verification code when the phone check passes. It copies savedPhone into
 * phoneNumber, maps the activity's chargeType to a business code, and runs MobileCodeTask with the
 * number and that code. PolicyCheckCallback handles the reply and the countdown.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.policy.task.MobileCodeTask;

/**
 * 获取短信验证码的按钮点击
 */
class SubmitCheckClickListener implements View.OnClickListener {

    final TestCodeChargeActivity activity;

    SubmitCheckClickListener(TestCodeChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkPhone()) {
            MobileCodeTask task = new MobileCodeTask(new PolicyCheckCallback(this), activity);
            // Index 0 holds the phone number and index 1 holds the business code.
            String[] params = new String[2];
            activity.phoneNumber = activity.savedPhone;
            // chargeType must be non-null here. MtNMANQIEA and MtNEA both map to the same code,
            // "EA".
            if (activity.chargeType.equals(PolicyAction.POLICYMTN92.toString())) {
                params[0] = activity.phoneNumber;
                params[1] = "92";
            } else if (activity.chargeType.equals(PolicyAction.MtNMANQIEA.toString())) {
                params[0] = activity.phoneNumber;
                params[1] = "EA";
            } else if (activity.chargeType.equals(PolicyAction.MTNBA.toString())) {
                params[0] = activity.phoneNumber;
                params[1] = "BA";
            } else if (activity.chargeType.equals(PolicyAction.MTNAA.toString())) {
                params[0] = activity.phoneNumber;
                params[1] = "AA";
            } else if (activity.chargeType.equals(PolicyAction.MtNEA.toString())) {
                params[0] = activity.phoneNumber;
                params[1] = "EA";
            } else if (activity.chargeType.equals(PolicyAction.MTNTRIAL_HUANKUAN.toString())) {
                params[0] = activity.phoneNumber;
                params[1] = "baodanhuankuan";
            } else if (activity.chargeType.equals(PolicyAction.MTNTRIAL_JIEKUAN.toString())) {
                params[0] = activity.phoneNumber;
                params[1] = "94";
            }
            task.execute(params);
        }
    }
}

/*
 * Handles the charge-outcome reply requested by loadPolicyStatus in PolicyChargeStepOneActivity. A
 * successful reply whose result field is "true" opens PolicyChargSucess, "false" opens
 * PolicyChargFail, and any other value opens nothing. A null reply shows a network error, and a
 * failed one shows the server's message.
 */
package com.daldetro.ebz.ui.chargebypolicy;

import android.content.Intent;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task2.ChargeResultCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.Map;

class PolicyStatusResultCallback implements ChargeResultCallback {

    final PolicyChargeStepOneActivity stepOneActivity;

    PolicyStatusResultCallback(PolicyChargeStepOneActivity activity) {
        this.stepOneActivity = activity;
    }
    @Override
    public void onResult(ApiResult result) {
        if (result == null) {
            ToastUtils.show(stepOneActivity, R.string.network_exception, ResultType.WRONG);
        } else if (result.isSuccess()) {
            Map<String, Object> map = result.getData();
            // The reply must contain this key, since equals is called on the value directly.
            String r = (String) map.get("result");

            if (r.equals("true")) {

                Intent intent = new Intent(stepOneActivity, PolicyChargSucess.class);
                stepOneActivity.startActivity(intent);
            }

            else if (r.equals("false")) {
                Intent intent = new Intent(stepOneActivity, PolicyChargFail.class);
                stepOneActivity.startActivity(intent);

            }
        }

        else {
            ToastUtils.show(stepOneActivity, result.getErrorMessage(), ResultType.WRONG);
        }

    }
}

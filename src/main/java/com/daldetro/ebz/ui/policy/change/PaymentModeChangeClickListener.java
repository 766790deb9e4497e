/*
 * Gates the payment-frequency change on PolicyChangeActivity. After the state check and the check
 * for custType "1" or "3" with level 3, it reads the selected policy's interval code from
 * policyList at the current index. It opens PolicyMtnMdfItrvlStep1Activity only for the codes M, Q
 * or H.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.util.AnimationUtil;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.ui.policy.PolicyMtnMdfItrvlStep1Activity;

class PaymentModeChangeClickListener implements View.OnClickListener {
    final PolicyChangeActivity activity;

    PaymentModeChangeClickListener(PolicyChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!PolicyContract.kType.equals(activity.state)) {
            activity.showConfirm("您选定的保单无法申请交费方式变更，如有疑问请致电000-0000。");
        } else if (("1".equals(activity.custType) || "3".equals(activity.custType)) && activity.userInfo != null && activity.userInfo.getLevel() >= 3) {
            String region = (activity.policyList.get(activity.index)).getMdfItrvl();
            // Any other code falls to the message that the policy is already on yearly payment.
            // For example, "Q" passes and opens the next step with polNo and index.
            if (!region.equals("M") && !region.equals("Q") && !region.equals("H")) {
                activity.showConfirm("保单的交费方式只能从月交、季交、半年交变更为年交，您的保单已经是年交交费形式，不需要再进行变更");
            } else {
                activity.intent = new Intent(activity, PolicyMtnMdfItrvlStep1Activity.class);
                activity.intent.putExtra("polNo", activity.policyNo);
                activity.intent.putExtra("index", activity.index);
                activity.startActivity(activity.intent);
                AnimationUtil.applyForwardTransition(activity);
            }
        } else {
            activity.showConfirm("您暂时不能自助办理交费方式变更业务，如需办理，请前往我公司柜面申请相应的权限。");
        }
    }
}

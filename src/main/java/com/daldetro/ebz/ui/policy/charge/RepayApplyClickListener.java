/*
 * Decides on click whether the selected policy may apply online for advance-payment repayment,
 * using fields on PolicyChargeAboutActivity. A refusal shows either the policy-ineligible message
 * or the missing-permission message. When all checks pass, a MafpTypeTask runs with the policy
 * number and branch number, and RepayApplyCallback handles its result.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task2.MafpTypeTask;

/** 点击在线申请按钮（垫交还款） */
class RepayApplyClickListener implements View.OnClickListener {

    final PolicyChargeAboutActivity activity;

    RepayApplyClickListener(PolicyChargeAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Customer type "2" is refused. "1" or "3" also need an account with level 3 or more, policy type
        // "L" and state kType.
        if ("2".equals(activity.custType)) {
            activity.showMessage("您选定的保单无法申请垫交还款，如有疑问请致电55500。");
        } else {
            // A customer type other than "1", "2" or "3", such as null, gets the permission
            // message. So does a null account or a level of 2 or less.
            if ((("1".equals(activity.custType)) || ("3".equals(activity.custType)))
                    && (activity.account != null) && (activity.account.getLevel() >= 3)) {
                if (("L".equals(activity.polType))
                        && (PolicyContract.kType
                        .equals(activity.state))) {
                    new MafpTypeTask(activity, new RepayApplyCallback(this)).execute(new String[]{activity.policyNo, activity.branchNo });
                } else {
                    activity.showMessage("您选定的保单无法申请垫交还款，如有疑问请致电55500。");
                }
            } else {
                activity.showMessage("您暂时不能自助办理申请垫交还款业务，如需办理，请前往我公司柜面申请相应的权限。");
            }
        }
    }
}

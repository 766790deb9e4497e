/*
 * Decides on click whether the selected policy may have its maturity benefit claimed. It uses the
 * customer type, account level, policy type and state held on PolicyChargeAboutActivity. A refusal
 * shows either the policy-ineligible message or the missing-permission message. When every check
 * passes, a PolicyDetailTask starts and MaturityClaimCallback continues the flow.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task2.PolicyDetailTask;

/** 满期金领取点击监听 */
class MaturityClaimClickListener implements View.OnClickListener {

    final PolicyChargeAboutActivity activity;

    MaturityClaimClickListener(PolicyChargeAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Customer type "1" is refused. "2" or "3" need an account with level 4 or more, policy type "L"
        // and state tType or kType.
        if ("1".equals(activity.custType)) {
            // This branch runs before the account is looked at, so type "1" is refused whatever
            // its level.
            activity.showMessage("您选定的保单无法申请领取满期金，如有疑问请致电55500。");
        } else if ((("2".equals(activity.custType)) ||
                ("3".equals(activity.custType))) &&
                (activity.account != null) &&
                (activity.account.getLevel() >= 4)) {
            // polType is dereferenced here, so it must not be null.
            if ((activity.polType
                    .equals("L"))
                    && (PolicyContract.tType
                    .equals(activity.state) || PolicyContract.kType
                    .equals(activity.state))) {
                PolicyDetailTask policyDetailTask = new PolicyDetailTask(
                        activity, new MaturityClaimCallback(this));
                policyDetailTask
                        .execute(new String[]{activity.policyNo,
                                String.valueOf(activity.policyIndex) });
            } else {
                activity.showMessage("您选定的保单无法申请领取满期金，如有疑问请致电55500。");
            }
        } else {
            // For example, custType "3" with level 3, a null account, or any other customer type
            // ends here.
            activity.showMessage("您暂时不能自助办理满期金领取业务，如需办理，请前往我公司柜面申请相应的权限。");
        }
    }
}

/*
 * Gates the dividend-claim change on PolicyChangeActivity. The policy must have the dividend
 * business type and kType state, and the user must be custType "1" or "3" with a level of 3 or
 * above. Passing both checks loads the detail through PolicyDetailTask2 for DividendClaimCallback.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task.PolicyDetailTask2;

class DividendClaimClickListener implements View.OnClickListener {
    final PolicyChangeActivity activity;

    DividendClaimClickListener(PolicyChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A policy is refused when it is not valid or not a dividend policy; a policyBusType of
        // null throws here.
        if (!activity.policyBusType.equals(PolicyContract.fenhongName) || !PolicyContract.kType.equals(activity.state)) {
            activity.showConfirm("您选定的保单无法申请红利领取方式变更，如有疑问请致电000-0000。");
        } else if (!"1".equals(activity.custType) && !"3".equals(activity.custType) || activity.userInfo == null || activity.userInfo.getLevel() < 3) {
            activity.showConfirm("您暂时不能自助办理保单红利领取业务，如需办理，请前往我公司柜面申请相应的权限。");
        } else {
            new PolicyDetailTask2(activity, new DividendClaimCallback(this)).execute(new String[]{activity.policyNo, activity.branchNo});
        }
    }
}

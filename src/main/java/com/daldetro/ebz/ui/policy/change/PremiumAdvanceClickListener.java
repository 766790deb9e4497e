/*
 * Gates the premium-advance change on PolicyChangeActivity: the policy state must equal kType, the
 * user must reach level 3, and custType must not be "2". Passing all three runs PolicyDetailTask2
 * for PremiumAdvanceCallback.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task.PolicyDetailTask2;

class PremiumAdvanceClickListener implements View.OnClickListener {
    final PolicyChangeActivity activity;

    PremiumAdvanceClickListener(PolicyChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!PolicyContract.kType.equals(activity.state)) {
            activity.showConfirm("您选定的保单无法申请垫交方式变更，如有疑问请致电000-0000。");
        } else {
            // User info comes from AppContext here, not from the activity's userInfo field that
            // the other listeners read.
            UserInfo userInfo = AppContext.getUserInfo();
            if (userInfo == null || userInfo.getLevel() < 3) {
                activity.showConfirm("您暂时不能自助办理垫交方式变更业务，如需办理，请前往我公司柜面申请相应的权限。");
            } else if (!"2".equals(activity.custType)) {
                new PolicyDetailTask2(activity, new PremiumAdvanceCallback(this)).execute(new String[]{activity.policyNo, activity.branchNo});
            } else {
                activity.showConfirm("您不是当前保单的投保人，不能变更保费垫交方式");
            }
        }
    }
}

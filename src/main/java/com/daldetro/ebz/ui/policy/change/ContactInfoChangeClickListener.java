/*
 * Gates the contact-information change on PolicyChangeActivity. The checks run in order: policy
 * state, then a user level of at least 3, then custType being "1", "2" or "3". The first failure
 * picks the confirm message, and the last two checks share the same wording. Passing all three
 * runs PolicyDetailTask2, whose reply goes to ContactInfoChangeCallback.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task.PolicyDetailTask2;

class ContactInfoChangeClickListener implements View.OnClickListener {
    final PolicyChangeActivity activity;

    ContactInfoChangeClickListener(PolicyChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only a policy whose state matches kType may go on.
        if (!PolicyContract.kType.equals(activity.state)) {
            activity.showConfirm("您选定的保单无法申请联系信息变更，如有疑问请致电000-0000。");
        } else if (activity.userInfo == null || activity.userInfo.getLevel() < 3) {
            activity.showConfirm("您暂时不能自助办理联系信息变更业务，如需办理，请前往我公司柜面申请相应的权限。");
        } else if (!"1".equals(activity.custType) && !"2".equals(activity.custType) && !"3".equals(activity.custType)) {
            activity.showConfirm("您暂时不能自助办理联系信息变更业务，如需办理，请前往我公司柜面申请相应的权限。");
        } else {
            new PolicyDetailTask2(activity, new ContactInfoChangeCallback(this)).execute(new String[]{activity.policyNo, activity.branchNo});
        }
    }
}

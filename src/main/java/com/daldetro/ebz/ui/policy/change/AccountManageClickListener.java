/*
 * Gates the account-management action on PolicyChangeActivity: the policy state must equal
 * PolicyContract.kType, and the user must be present with a level of 3 or above. If either fails,
 * a confirm dialog explains the refusal. When both hold, it starts TransGrantQueryTask with the
 * policy number, custType and branch number, and AccountManageCallback receives the result.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.async.TransGrantQueryTask;

class AccountManageClickListener implements View.OnClickListener {
    final PolicyChangeActivity activity;

    AccountManageClickListener(PolicyChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (PolicyContract.kType.equals(activity.state)) {
            if (activity.userInfo == null || activity.userInfo.getLevel() < 3) {
                activity.showConfirm("您暂时不能自助办理交费/领款账户管理，如需办理，请前往我公司柜面申请相应的权限。");
            } else if (PolicyContract.kType.equals(activity.state)) {
                new TransGrantQueryTask(new AccountManageCallback(this), activity).execute(new String[]{activity.policyNo, activity.custType, activity.branchNo});
            } else {
                activity.showConfirm("您选定的保单无法办理交费/领款账户管理，如有疑问请致电000-0000。");
            }
        } else {
            activity.showConfirm("您选定的保单无法办理交费/领款账户管理，如有疑问请致电000-0000。");
        }
    }
}

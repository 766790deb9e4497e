/*
 * Gates rider-termination renewal on PolicyChangeActivity in two stages. First the user must hold
 * custType "1" or "3" with a level of at least 3; then the policy must pass the polType and state
 * check. Each stage has its own refusal message. The passing case runs AddedPolicyQueryTask with
 * the policy and branch numbers, and AddRiderTerminateCallback receives the answer.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task.AddedPolicyQueryTask;

class AddRiderTerminateClickListener implements View.OnClickListener {
    final PolicyChangeActivity activity;

    AddRiderTerminateClickListener(PolicyChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (("1".equals(activity.custType) || "3".equals(activity.custType)) && activity.userInfo != null && activity.userInfo.getLevel() >= 3) {
            // Only a policy with polType "L" that is also valid may go on.
            if ("L".equals(activity.polType) && PolicyContract.kType.equals(activity.state)) {
                new AddedPolicyQueryTask(activity, new AddRiderTerminateCallback(this)).execute(new String[]{activity.policyNo, activity.branchNo});
            } else {
                activity.showConfirm("您选定的保单无法申请附加险终止续保，如有疑问请致电000-0000。");
            }
        } else {
            activity.showConfirm("您暂时不能自助办理附加险终止续保业务，如需办理，请前往我公司柜面申请相应的权限。");
        }
    }
}

/*
 * Gates short-term automatic renewal on PolicyChangeActivity with four checks in a fixed order:
 * custType, a user level of at least 3, policy state, then polType "S". The first failing check
 * decides the message shown. Passing all four opens PolicyShortRenewActivity directly, without a
 * server call.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.policy.entity.PolicyContract;

class ShortRenewClickListener implements View.OnClickListener {
    final PolicyChangeActivity activity;

    ShortRenewClickListener(PolicyChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only custType "1" or "3" may go on; the message treats any other value as not being
        // the policyholder.
        if (!"1".equals(activity.custType) && !"3".equals(activity.custType)) {
            activity.showConfirm("您不是保单的投保人，无权办理短期险自动续保业务。");
        } else if (activity.userInfo == null || activity.userInfo.getLevel() < 3) {
            activity.showConfirm("您尚未达到三级权限，请先完成身份认证。");
        } else if (!PolicyContract.kType.equals(activity.state)) {
            activity.showConfirm("该张保单不是有效保单，无法办理短期险自动续保。");
        } else if (!"S".equals(activity.polType)) {
            activity.showConfirm("该张保单不是短期险保单，无法办理短期险自动续保。");
        } else {
            activity.intent = new Intent(activity, PolicyShortRenewActivity.class);
            activity.intent.putExtra("polNo", activity.policyNo);
            // The index goes under the key "policyIndex" here, not "index" as the other change
            // screens receive it.
            activity.intent.putExtra("policyIndex", activity.index);
            activity.startActivity(activity.intent);
        }
    }
}

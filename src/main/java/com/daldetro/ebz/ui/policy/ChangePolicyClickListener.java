/*
 * Handles a tap on a policy's change action. It reads the policy status for the index and records
 * action "Z", the index and that status on the activity. It then either opens PolicyChangeActivity
 * with the status and index, or, for a tap outside the list, hands the policy and its text to
 * selectPolicy.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.util.AnimationUtil;
import com.daldetro.ebz.common.util.PolicyTextUtils;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.ui.policy.change.PolicyChangeActivity;

/**
 * 保单变更点击监听器
 */
class ChangePolicyClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final boolean fromList;
    private final PolicyContract policy;
    final PolicyListAdapter adapter;

    ChangePolicyClickListener(PolicyListAdapter adapter, final int index,
                                   final boolean fromList, final PolicyContract policy) {
        this.adapter = adapter;
        this.index = index;
        this.fromList = fromList;
        this.policy = policy;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity,
                PolicyChangeActivity.class);
        // The status comes from the activity by index, not from the policy field. It is used both
        // as the policyBusType extra and as the activity's policyBusType.
        String status = adapter.activity.getPolicyStatus(index);
        intent.putExtra("policyBusType", status);
        intent.putExtra("index", index);
        adapter.activity.actionType = "Z";
        adapter.activity.selectedIndex = index;
        adapter.activity.policyBusType = status;

        if (fromList) {
            adapter.activity.startActivity(intent);
            AnimationUtil.applyFadeTransition(adapter.activity);
        } else {
            // Outside the list, the intent built above is never started; the selection text comes
            // from PolicyTextUtils instead.
            String setatus = PolicyTextUtils.getPolicyText(
                    policy.getCustType(), policy);
            adapter.activity.selectPolicy(policy, setatus);
        }
    }
}

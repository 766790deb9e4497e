/*
 * Handles a tap on a policy's related-charge action. It records action "Y", the index and an empty
 * business type on the owning activity. It then either opens PolicyChargeAboutActivity with the
 * index, or, for a tap outside the list, passes the policy and its text to selectPolicy.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.util.AnimationUtil;
import com.daldetro.ebz.common.util.PolicyTextUtils;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.ui.policy.charge.PolicyChargeAboutActivity;

/**
 * 相关交费点击监听器
 */
class AboutChargeClickListener implements android.view.View.OnClickListener {

    private final int index;
    /**
     * True when the tap came from the policy list, which decides between opening a screen and
     * selecting the policy.
     */
    private final boolean fromList;
    private final PolicyContract policy;
    final PolicyListAdapter adapter;

    AboutChargeClickListener(PolicyListAdapter adapter, final int index,
                                  final boolean fromList, final PolicyContract policy) {
        this.adapter = adapter;
        this.index = index;
        this.fromList = fromList;
        this.policy = policy;
    }
    @Override
    public void onClick(View v) {
        // These three fields are set before either branch, so the activity's selection state
        // reflects this tap even when only selectPolicy runs.
        adapter.activity.actionType = "Y";
        adapter.activity.selectedIndex = index;
        adapter.activity.policyBusType = "";

        Intent intent = new Intent(adapter.activity,
                PolicyChargeAboutActivity.class);
        intent.putExtra("index", index);
        if (fromList) {
            adapter.activity.startActivity(intent);
            AnimationUtil.applyFadeTransition(adapter.activity);
        } else {
            String status = PolicyTextUtils.getPolicyText(
                    policy.getCustType(), policy);
            adapter.activity.selectPolicy(policy, status);
        }
    }
}

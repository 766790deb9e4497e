/*
 * Runs the unbind once the user confirms. A policy whose type is "L" opens TestCodeRemoveActivity
 * for a result, with the policy number, code, branch and an empty mobile. Any other type starts
 * PolicyRemoveTask directly, and its result goes to UnbindResultCallback.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task.PolicyRemoveTask;
import com.daldetro.ebz.ui.policy.binding.TestCodeRemoveActivity;

/**
 * 解除绑定执行点击监听器
 */
class UnbindActionClickListener implements View.OnClickListener {

    final UnbindConfirmClickListener owner;
    private final int index;

    UnbindActionClickListener(UnbindConfirmClickListener owner, int index) {
        this.owner = owner;
        this.index = index;
    }
    @Override
    public void onClick(View v) {
        // Each value is read from displayedPolicies at click time, so index must still be in range
        // if the list changed after the dialog opened.
        if (owner.adapter.activity.displayedPolicies.get(index).getPolType()
                .equals("L")) {
            Intent intent = new Intent(
                    owner.adapter.activity,
                    TestCodeRemoveActivity.class);
            String polNo = owner.adapter.activity.displayedPolicies
                    .get(index).getPolicyNo();
            String polCode = owner.adapter.activity.displayedPolicies
                    .get(index).getPolCode();
            String branchNo = owner.adapter.activity.displayedPolicies
                    .get(index).getBranchNo();
            intent.putExtra("polNo", polNo);
            intent.putExtra("polCode", polCode);
            intent.putExtra("branchNo", branchNo);
            intent.putExtra("mobile", "");
            // Started for a result with request code 0, so the unbind finishes on that screen
            // rather than here.
            owner.adapter.activity.startActivityForResult(intent, 0);
        } else {
            PolicyRemoveTask task = new PolicyRemoveTask(
                    owner.adapter.activity, new UnbindResultCallback(this));
            PolicyContract item = owner.adapter.activity.displayedPolicies
                    .get(index);
            // The arguments go in this order: policy number, two empty strings, branch number,
            // policy code.
            task.execute(item.getPolicyNo(), "", "", item.getBranchNo(),
                    item.getPolCode());
        }
    }
}

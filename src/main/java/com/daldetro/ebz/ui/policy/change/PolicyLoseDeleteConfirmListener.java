/*
 * Confirm handler of the delete dialog. It starts a RemoveBankTask for the id of the account at
 * the stored position, and the task reports its outcome to PolicyLoseDeleteResultCallback.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

import com.daldetro.ebz.policy.task2.RemoveBankTask;

class PolicyLoseDeleteConfirmListener implements View.OnClickListener {
    final PolicyLoseDeleteClickListener owner;

    private final int position;

    PolicyLoseDeleteConfirmListener(PolicyLoseDeleteClickListener owner, int i) {
        this.owner = owner;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        RemoveBankTask task1 = new RemoveBankTask(owner.activity, new PolicyLoseDeleteResultCallback(this));
        task1.execute(new String[] { owner.activity.accountItems.get(position).getId() });
    }
}

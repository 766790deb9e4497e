/*
 * First step in deleting a bank account row. A click shows a two-button dialog asking the user to
 * confirm the delete. The confirm handler receives this row's position, and the cancel handler
 * does nothing.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

import com.daldetro.ebz.common.util.DialogUtils;

class PolicyLoseDeleteClickListener implements View.OnClickListener {

    final PolicyLoseActivity activity;

    private final int position;

    PolicyLoseDeleteClickListener(PolicyLoseActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showTwoButtonDialog(
                activity,
                "您确定要删除此行银行账户信息吗？",
                new PolicyLoseDeleteConfirmListener(this, position),
                new PolicyLoseDeleteCancelListener(this)
        );
    }
}

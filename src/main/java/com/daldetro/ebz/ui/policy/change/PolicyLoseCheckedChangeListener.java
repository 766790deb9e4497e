/*
 * Bound to the check box of one account row; a change stores that row's account id as the
 * selection and redraws the list.
 */
package com.daldetro.ebz.ui.policy.change;

import android.widget.CompoundButton;

class PolicyLoseCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final PolicyLoseActivity activity;

    private final int position;

    PolicyLoseCheckedChangeListener(PolicyLoseActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs on both check and uncheck because isChecked is ignored, so this row always becomes
        // the selected one.
        activity.selectedAccountId = activity.accountItems.get(position).getId();
        activity.refreshItemList();
    }
}

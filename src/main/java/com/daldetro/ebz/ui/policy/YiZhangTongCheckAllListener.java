/*
 * Handles the check-all box on PolicyLinkmanChange_YiZhangTongActivity; both branches empty the
 * shared static policyBranchList and indexList.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

class YiZhangTongCheckAllListener implements View.OnClickListener {
    final PolicyLinkmanChange_YiZhangTongActivity activity;

    YiZhangTongCheckAllListener(PolicyLinkmanChange_YiZhangTongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When the box is now ticked, selectedPolicies is emptied as well and loadPolicies is
        // called to fill the list again.
        if (activity.agreeCheckBox.isChecked()) {
            PolicyMtnHldCustInfoStepOneActivity.policyBranchList.clear();
            activity.selectedPolicies.clear();
            activity.indexList.clear();
            activity.loadPolicies();
        } else if (!activity.agreeCheckBox.isChecked()) {
            // When the box is unticked, the existing rows stay, and resetting the adapter redraws
            // them with every box cleared.
            PolicyMtnHldCustInfoStepOneActivity.policyBranchList.clear();
            activity.indexList.clear();
            if (activity.selectedPolicies.size() > 0) {
                activity.listView.setVisibility(View.VISIBLE);
            }

            activity.listView.setAdapter(activity.listAdapter);
        }
    }
}

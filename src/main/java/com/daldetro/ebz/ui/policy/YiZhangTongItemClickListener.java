/*
 * Toggles one row of the YiZhangTong policy list. It keeps the row position in indexList and the
 * row's "polNo=branchNo" key in the static policyBranchList in step, and it syncs the check-all
 * box by comparing selectedPos with the number of ticked rows.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

class YiZhangTongItemClickListener implements View.OnClickListener {
    final YiZhangTongListAdapter adapter;
	private final YiZhangTongViewHolder holder;
    private final int position;

    YiZhangTongItemClickListener(YiZhangTongListAdapter adapter, YiZhangTongViewHolder holder, int position) {
        this.adapter = adapter;
		this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (holder.checkBox.isChecked()) {
            // Passing a String removes the matching value, not the element at that index.
            adapter.activity.indexList.remove(new StringBuilder(String.valueOf(position)).toString());
            holder.checkBox.setChecked(false);
            String branchNo = adapter.activity.selectedPolicies.get(position).getBranchNo();
            String polNo = adapter.activity.selectedPolicies.get(position).getPolicyNo();
            // The removed key is polNo=branchNo and must match the add form below exactly.
            PolicyMtnHldCustInfoStepOneActivity.policyBranchList.remove(new StringBuilder(String.valueOf(polNo)).append("=").append(branchNo).toString());
            // The check-all box is cleared once fewer rows are ticked than selectedPos; for
            // example, with selectedPos 3, it clears when indexList drops to 2.
            if (adapter.activity.selectedPos > adapter.activity.indexList.size()) {
                adapter.activity.agreeCheckBox.setChecked(false);
            }

            adapter.notifyDataSetChanged();
        } else {
            adapter.activity.indexList.add(new StringBuilder(String.valueOf(position)).toString());
            holder.checkBox.setChecked(true);
            String branchNo = adapter.activity.selectedPolicies.get(position).getBranchNo();
            String polNo = adapter.activity.selectedPolicies.get(position).getPolicyNo();
            // When the key is already in the list, the position is still added to indexList, but
            // the check-all test and the redraw are skipped.
            if (!PolicyMtnHldCustInfoStepOneActivity.policyBranchList.contains(new StringBuilder(String.valueOf(polNo)).append("=").append(branchNo).toString())) {
                PolicyMtnHldCustInfoStepOneActivity.policyBranchList.add(new StringBuilder(String.valueOf(polNo)).append("=").append(branchNo).toString());
                // The check-all box is set only when the ticked count reaches selectedPos exactly,
                // for example 3 of 3.
                if (adapter.activity.selectedPos == adapter.activity.indexList.size()) {
                    adapter.activity.agreeCheckBox.setChecked(true);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}

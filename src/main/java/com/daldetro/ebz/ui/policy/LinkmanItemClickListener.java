/*
 * Toggles one row of the linkman policy list on click. The row's position is tracked as text in
 * the activity's indexList, and its "polNo=branchNo" key in the static policyBranchList, so the
 * adapter and the submit listener see the same selection.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

class LinkmanItemClickListener implements View.OnClickListener {
    final LinkmanListAdapter adapter;
	private final LinkmanViewHolder holder;
    private final int position;

    LinkmanItemClickListener(LinkmanListAdapter adapter, LinkmanViewHolder holder, int position) {
        this.adapter = adapter;
		this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A checked row is unticked: its position and key are removed, then the list is redrawn.
        if (holder.checkBox.isChecked()) {
            // Passing a String removes the matching value, not the element at that index.
            adapter.activity.indexList.remove(new StringBuilder(String.valueOf(position)).toString());
            holder.checkBox.setChecked(false);
            String remark = adapter.activity.policyList.get(position).getBranchNo();
            String agentName = adapter.activity.policyList.get(position).getPolicyNo();
            PolicyMtnHldCustInfoStepOneActivity.policyBranchList.remove(new StringBuilder(String.valueOf(agentName)).append("=").append(remark).toString());
            adapter.notifyDataSetChanged();
        } else {
            adapter.activity.indexList.add(new StringBuilder(String.valueOf(position)).toString());
            holder.checkBox.setChecked(true);
            String remark = adapter.activity.policyList.get(position).getBranchNo();
            String agentName = adapter.activity.policyList.get(position).getPolicyNo();
            // The add is guarded so a key already present is not added twice. In that case no
            // redraw is requested, although the position still goes into indexList.
            if (!PolicyMtnHldCustInfoStepOneActivity.policyBranchList.contains(new StringBuilder(String.valueOf(agentName)).append("=").append(remark).toString())) {
                PolicyMtnHldCustInfoStepOneActivity.policyBranchList.add(new StringBuilder(String.valueOf(agentName)).append("=").append(remark).toString());
                adapter.notifyDataSetChanged();
            }
        }
    }
}

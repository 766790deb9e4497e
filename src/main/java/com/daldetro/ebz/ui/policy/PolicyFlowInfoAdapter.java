/*
 * Adapts the flow screen's flowList of PolicyContactInfo entries to a list. The adapter reads the
 * activity's list on every call, so it tracks reloads without holding its own copy. Rows come from
 * policy_account_flow_list_item, and their six TextViews are cached in a PolicyFlowInfoViewHolder
 * tag on first inflation, then reused when the list recycles a row.
 */
package com.daldetro.ebz.ui.policy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.policy.entity.PolicyContactInfo;

class PolicyFlowInfoAdapter extends BaseAdapter {
    final PolicyFlowInfoActivity activity;

    PolicyFlowInfoAdapter(PolicyFlowInfoActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        // flowList must be non-null whenever the list asks for its size.
        return this.activity.flowList.size();
    }

    public Object getItem(int position) {
        // Returns the boxed position rather than the PolicyContactInfo entry.
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return position;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        Object holder;

        // A new row is inflated and its six views are looked up once; a recycled row only has its
        // holder read back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.policy_account_flow_list_item, null);
            PolicyFlowInfoViewHolder policyFlowInfoViewHolder = new PolicyFlowInfoViewHolder(this);
            policyFlowInfoViewHolder.nameView = ((TextView) convertView.findViewById(R.id.account_flow_item_one));
            policyFlowInfoViewHolder.valueView = ((TextView) convertView.findViewById(R.id.account_flow_item_two));
            policyFlowInfoViewHolder.dateView = ((TextView) convertView.findViewById(R.id.account_flow_item_three));
            policyFlowInfoViewHolder.statusView = ((TextView) convertView.findViewById(R.id.account_flow_item_four));
            policyFlowInfoViewHolder.amountView = ((TextView) convertView.findViewById(R.id.account_flow_item_five));
            // The sixth cell uses an id outside the item_one to item_five run, and below it is
            // bound to the getClaimNo value.
            policyFlowInfoViewHolder.remarkView = ((TextView) convertView.findViewById(R.id.account_flow_acount_bal_value));
            convertView.setTag(policyFlowInfoViewHolder);
            holder = policyFlowInfoViewHolder;
        } else {
            holder = (PolicyFlowInfoViewHolder) convertView.getTag();
        }
        ((PolicyFlowInfoViewHolder) holder).nameView.setText(this.activity.flowList.get(position).getFlowItem());
        ((PolicyFlowInfoViewHolder) holder).valueView.setText(this.activity.flowList.get(position).getFlowNo());
        ((PolicyFlowInfoViewHolder) holder).dateView.setText(this.activity.flowList.get(position).getFlowDate());
        ((PolicyFlowInfoViewHolder) holder).statusView.setText(this.activity.flowList.get(position).getCreateDate());
        ((PolicyFlowInfoViewHolder) holder).amountView.setText(this.activity.flowList.get(position).getFlowAmount());
        ((PolicyFlowInfoViewHolder) holder).remarkView.setText(this.activity.flowList.get(position).getClaimNo());
        // All six cells were rewritten above, so a recycled row shows only this position's entry.
        return convertView;
    }
}

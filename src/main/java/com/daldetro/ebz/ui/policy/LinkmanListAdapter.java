/*
 * Backs the list on PolicyLinkmanChangeActivity with the activity's policyList. Each row reuses a
 * LinkmanViewHolder stored in the view tag, and each bind restores the checkbox from indexList. A
 * fresh LinkmanItemClickListener for the current position is set on every bind, because a recycled
 * view may now show a different position.
 */
package com.daldetro.ebz.ui.policy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.policy.entity.PolicyContract;

class LinkmanListAdapter extends BaseAdapter {
    final PolicyLinkmanChangeActivity activity;

    LinkmanListAdapter(PolicyLinkmanChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.policyList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.policyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id refers to whatever record sits at that index
        // now.
        return (long) position;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        LinkmanViewHolder holder;
        // Only a new row is inflated and has its child views looked up; a recycled row takes its
        // holder from the tag.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.policy_list_item, null);
            holder = new LinkmanViewHolder(this);
            holder.nameView = (TextView) view.findViewById(R.id.policy_list_item_name);
            holder.titleView = (TextView) view.findViewById(R.id.policy_list_item_title);
            holder.dateView = (TextView) view.findViewById(R.id.policy_list_item_date);
            holder.checkBox = (CheckBox) view.findViewById(R.id.policy_list_item_checkbox);
            holder.statusView = (TextView) view.findViewById(R.id.policy_list_item_status);
            view.setTag(holder);
        } else {
            holder = (LinkmanViewHolder) view.getTag();
        }

        // The tick is set in both branches because a recycled view may still show the tick of the
        // row it showed before; positions are compared as decimal strings, for example "4".
        if (activity.indexList.contains(new StringBuilder(String.valueOf(position)).toString())) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        holder.nameView.setText(activity.policyList.get(position).getProductName());
        holder.titleView.setText(activity.policyList.get(position).getPolicyNo());
        holder.dateView.setText(activity.policyList.get(position).getPolicyNo());
        // The state code picks a fixed status label, tested in the order kType, tType, "O", "L".
        // Because equals is called on the constant, a null state matches none, and any code that
        // matches none leaves the status text unchanged.
        if (PolicyContract.kType.equals(activity.policyList.get(position).getState())) {
            holder.statusView.setText("有效");
        } else if (PolicyContract.tType.equals(activity.policyList.get(position).getState())) {
            holder.statusView.setText("终止");
        } else if ("O".equals(activity.policyList.get(position).getState())) {
            holder.statusView.setText("永久失效");
        } else if ("L".equals(activity.policyList.get(position).getState())) {
            holder.statusView.setText("失效");
        }

        view.setOnClickListener(new LinkmanItemClickListener(this, holder, position));
        return view;
    }
}

/*
 * Backs the list on PolicyLinkmanChange_YiZhangTongActivity with its selectedPolicies list. Each
 * inflated policy_list_item row keeps a YiZhangTongViewHolder in its tag. Every bind restores the
 * tick from indexList, fills the name, number and status text, and attaches a new
 * YiZhangTongItemClickListener for the current position, because recycled views move between
 * positions.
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

class YiZhangTongListAdapter extends BaseAdapter {
    final PolicyLinkmanChange_YiZhangTongActivity activity;

    YiZhangTongListAdapter(PolicyLinkmanChange_YiZhangTongActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.selectedPolicies.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.selectedPolicies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so an id refers to whatever record sits at that index now.
        return (long) position;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        YiZhangTongViewHolder holder;
        // Inflation and view lookups happen only for new rows; reused rows take the holder from
        // their tag.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.policy_list_item, null);
            holder = new YiZhangTongViewHolder(this);
            holder.nameView = (TextView) view.findViewById(R.id.policy_list_item_name);
            holder.titleView = (TextView) view.findViewById(R.id.policy_list_item_title);
            holder.dateView = (TextView) view.findViewById(R.id.policy_list_item_date);
            holder.checkBox = (CheckBox) view.findViewById(R.id.policy_list_item_checkbox);
            holder.statusView = (TextView) view.findViewById(R.id.policy_list_item_status);
            view.setTag(holder);
        } else {
            holder = (YiZhangTongViewHolder) view.getTag();
        }

        // Both branches set the tick, so a reused row never keeps the state of its previous
        // position; positions are compared as decimal strings, for example "4".
        if (activity.indexList.contains(new StringBuilder(String.valueOf(position)).toString())) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        holder.nameView.setText(activity.selectedPolicies.get(position).getProductName());
        holder.titleView.setText(activity.selectedPolicies.get(position).getPolicyNo());
        holder.dateView.setText(activity.selectedPolicies.get(position).getPolicyNo());
        // Status text follows the state code, tested in the order kType, tType, "O", "L". Because
        // equals is called on the constant, a null state matches nothing, and any unmatched code
        // leaves the text as it was.
        if (PolicyContract.kType.equals(activity.selectedPolicies.get(position).getState())) {
            holder.statusView.setText("有效");
        } else if (PolicyContract.tType.equals(activity.selectedPolicies.get(position).getState())) {
            holder.statusView.setText("终止");
        } else if ("O".equals(activity.selectedPolicies.get(position).getState())) {
            holder.statusView.setText("永久失效");
        } else if ("L".equals(activity.selectedPolicies.get(position).getState())) {
            holder.statusView.setText("失效");
        }

        view.setOnClickListener(new YiZhangTongItemClickListener(this, holder, position));
        return view;
    }
}

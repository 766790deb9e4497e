/*
 * Lists the entries of PolicyHistoryActivity's historyList, showing the code, name and value of
 * each PolicyTriple in three text cells. Rows come from policy_glr_item and are recycled through a
 * PolicyHistoryViewHolder tag. The list is read on every call, and it must be non-null when the
 * count is asked.
 */
package com.daldetro.ebz.ui.policy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.policy.entity.PolicyTriple;

class PolicyHistoryAdapter extends BaseAdapter {
    final PolicyHistoryActivity activity;

    PolicyHistoryAdapter(PolicyHistoryActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        return this.activity.historyList.size();
    }

    public Object getItem(int position) {
        // Unlike the bonus and flow adapters, this returns the entry itself rather than the boxed
        // position.
        return this.activity.historyList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        Object holder;

        // A new row is inflated and its three views are found once; a recycled row reuses the
        // tagged holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.policy_glr_item, null);
            PolicyHistoryViewHolder policyHistoryViewHolder = new PolicyHistoryViewHolder(this);
            policyHistoryViewHolder.nameView = ((TextView) convertView.findViewById(R.id.glr_item_one));
            policyHistoryViewHolder.dateView = ((TextView) convertView.findViewById(R.id.glr_item_two));
            policyHistoryViewHolder.statusView = ((TextView) convertView.findViewById(R.id.glr_item_three));
            convertView.setTag(policyHistoryViewHolder);
            holder = policyHistoryViewHolder;

        } else {
            holder = (PolicyHistoryViewHolder) convertView.getTag();
        }
        // The entry is fetched once and read for all three cells, instead of indexing the list
        // once per cell.
        PolicyTriple policyTriple = this.activity.historyList.get(position);
        ((PolicyHistoryViewHolder) holder).nameView.setText(policyTriple.getCode());
        ((PolicyHistoryViewHolder) holder).dateView.setText(policyTriple.getName());
        ((PolicyHistoryViewHolder) holder).statusView.setText(policyTriple.getValue());
        return convertView;

    }
}

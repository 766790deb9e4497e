package com.daldetro.ebz.ui.policy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.policy.entity.PolicyTriple;

/**
 * Adapter over historyList, the rows built from the history query.
 */
class PolicyHistoryAdapter extends BaseAdapter {
    final PolicyHistoryActivity activity;

    PolicyHistoryAdapter(PolicyHistoryActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        return this.activity.historyList.size();
    }

    public Object getItem(int position) {
        return this.activity.historyList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        Object localObject;

        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.policy_glr_item, null);
            PolicyHistoryViewHolder localPolicyHistoryViewHolder2 = new PolicyHistoryViewHolder(this);
            localPolicyHistoryViewHolder2.nameView = ((TextView) convertView.findViewById(R.id.glr_item_one));
            localPolicyHistoryViewHolder2.dateView = ((TextView) convertView.findViewById(R.id.glr_item_two));
            localPolicyHistoryViewHolder2.statusView = ((TextView) convertView.findViewById(R.id.glr_item_three));
            convertView.setTag(localPolicyHistoryViewHolder2);
            localObject = localPolicyHistoryViewHolder2;

        } else {
            localObject = (PolicyHistoryViewHolder) convertView.getTag();
        }
        // A PolicyTriple's code, name and value fill columns one, two and three.
        PolicyTriple localPolicyTriple = this.activity.historyList.get(position);
        ((PolicyHistoryViewHolder) localObject).nameView.setText(localPolicyTriple.getCode());
        ((PolicyHistoryViewHolder) localObject).dateView.setText(localPolicyTriple.getName());
        ((PolicyHistoryViewHolder) localObject).statusView.setText(localPolicyTriple.getValue());
        return convertView;

    }
}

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

    PolicyHistoryAdapter(PolicyHistoryActivity paramPolicyHistoryActivity) {
        this.activity = paramPolicyHistoryActivity;
    }

    public int getCount() {
        return this.activity.historyList.size();
    }

    public Object getItem(int paramInt) {
        return this.activity.historyList.get(paramInt);
    }

    public long getItemId(int paramInt) {
        return paramInt;
    }


    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        Object localObject;

        if (paramView == null) {
            paramView = LayoutInflater.from(this.activity).inflate(R.layout.policy_glr_item, null);
            PolicyHistoryViewHolder localPolicyHistoryViewHolder2 = new PolicyHistoryViewHolder(this);
            localPolicyHistoryViewHolder2.nameView = ((TextView) paramView.findViewById(R.id.glr_item_one));
            localPolicyHistoryViewHolder2.dateView = ((TextView) paramView.findViewById(R.id.glr_item_two));
            localPolicyHistoryViewHolder2.statusView = ((TextView) paramView.findViewById(R.id.glr_item_three));
            paramView.setTag(localPolicyHistoryViewHolder2);
            localObject = localPolicyHistoryViewHolder2;

        } else {
            localObject = (PolicyHistoryViewHolder) paramView.getTag();
        }
        // A PolicyTriple's code, name and value fill columns one, two and three.
        PolicyTriple localPolicyTriple = this.activity.historyList.get(paramInt);
        ((PolicyHistoryViewHolder) localObject).nameView.setText(localPolicyTriple.getCode());
        ((PolicyHistoryViewHolder) localObject).dateView.setText(localPolicyTriple.getName());
        ((PolicyHistoryViewHolder) localObject).statusView.setText(localPolicyTriple.getValue());
        return paramView;

    }
}

/*
 * Backs the history list on PolicyLipeiHistoryActivity with its historyList of PolicyQuad records.
 * Each row inflates lipei_list_item once and keeps its four text views in a LipeiHistoryViewHolder
 * on the view tag. On every bind the record's status, jaDate, slDate and payAmount values are
 * written into those views.
 */
package com.daldetro.ebz.ui.policy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.policy.entity.PolicyQuad;

class LipeiHistoryAdapter extends BaseAdapter {
    final PolicyLipeiHistoryActivity activity;

    LipeiHistoryAdapter(PolicyLipeiHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.historyList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.historyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        LipeiHistoryViewHolder holder;
        // Recycled views skip inflation and reuse the holder from their tag.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.lipei_list_item, null);
            holder = new LipeiHistoryViewHolder(this);
            holder.titleView = (TextView) view.findViewById(R.id.lipei_list_item_title);
            holder.codeView = (TextView) view.findViewById(R.id.lipei_list_item_code);
            holder.dateView = (TextView) view.findViewById(R.id.lipei_list_item_date);
            holder.valueView = (TextView) view.findViewById(R.id.lipei_list_item_value);
            view.setTag(holder);
        } else {
            holder = (LipeiHistoryViewHolder) view.getTag();
        }

        // The quad is read once per bind, and its four getters feed the title, code, date and
        // value views.
        PolicyQuad quad = activity.historyList.get(position);
        String claimCaseNo = quad.getJaDate();
        String pay = quad.getPayAmount();
        String triggerDate = quad.getSlDate();
        String status = quad.getStatus();
        // String.valueOf turns a null field into the text "null" instead of throwing, so every
        // view always receives some text.
        holder.titleView.setText(new StringBuilder(String.valueOf(status)).toString());
        holder.codeView.setText(new StringBuilder(String.valueOf(claimCaseNo)).toString());
        holder.dateView.setText(new StringBuilder(String.valueOf(triggerDate)).toString());
        holder.valueView.setText(new StringBuilder(String.valueOf(pay)).toString());
        return view;
    }
}

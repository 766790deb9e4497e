/*
 * Backs a ListView with ContactInfo entries, one row per entry, showing the year, amount, create
 * date and getDivType value in four text cells. Rows come from policy_benefit_item and are
 * recycled through a PolicyBenefitViewHolder stored as the row's tag.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.policy.entity.ContactInfo;

import java.util.List;

public class PolicyBenefitAdapter extends BaseAdapter {
    private Context context;
    /**
     * Only the reference is held, so the count and rows follow whatever the list contains when the
     * ListView asks. It must not be null, because getCount calls size on it.
     */
    private List<ContactInfo> items;

    public PolicyBenefitAdapter(Context context, List<ContactInfo> items) {
        this.context = context;
        this.items = items;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int i) {
        return this.items.get(i);
    }

    public long getItemId(int i) {
        // The position doubles as the row id, so ids are not tied to entries and change if the
        // list is reordered.
        return (long) i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        View itemView;
        PolicyBenefitViewHolder policyBenefitViewHolder;
        // A null convertView means there is no row to recycle, so one is inflated and its four
        // TextViews are looked up once. Otherwise the holder saved in the tag is reused and
        // findViewById is skipped.
        if (view == null) {
            itemView = LayoutInflater.from(this.context).inflate(R.layout.policy_benefit_item, null);
            policyBenefitViewHolder = new PolicyBenefitViewHolder();
            policyBenefitViewHolder.nameView = (TextView) itemView.findViewById(R.id.item_one);
            policyBenefitViewHolder.valueView = (TextView) itemView.findViewById(R.id.item_two);
            policyBenefitViewHolder.dateView = (TextView) itemView.findViewById(R.id.item_three);
            policyBenefitViewHolder.statusView = (TextView) itemView.findViewById(R.id.item_four);
            itemView.setTag(policyBenefitViewHolder);
        } else {
            policyBenefitViewHolder = (PolicyBenefitViewHolder) view.getTag();
            itemView = view;
        }
        // Every cell is rewritten on each call, so a recycled row never keeps text from its
        // previous position.
        policyBenefitViewHolder.nameView.setText(this.items.get(i).getYear());
        policyBenefitViewHolder.valueView.setText(this.items.get(i).getAmount());
        policyBenefitViewHolder.dateView.setText(this.items.get(i).getCreateDate());
        policyBenefitViewHolder.statusView.setText(this.items.get(i).getDivType());
        return itemView;
    }
}

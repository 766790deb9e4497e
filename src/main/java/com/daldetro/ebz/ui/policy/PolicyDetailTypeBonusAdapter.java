/*
 * Feeds the bonus entries of PolicyDetailTypeBonusActivity to a list. The adapter reads the
 * activity's bonusList on every call, so the count and content follow that list without a copy.
 * Each row inflates policy_detail_type_bonus_item once and keeps its four TextViews in a
 * PolicyDetailTypeBonusViewHolder tag for reuse.
 */
package com.daldetro.ebz.ui.policy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.policy.entity.ContactInfo;

class PolicyDetailTypeBonusAdapter extends BaseAdapter {
    final PolicyDetailTypeBonusActivity activity;

    PolicyDetailTypeBonusAdapter(PolicyDetailTypeBonusActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        // bonusList must be non-null whenever the list asks for a count.
        return this.activity.bonusList.size();
    }

    public Object getItem(int position) {
        // Returns the boxed position, not the ContactInfo entry; code that needs the entry must
        // read bonusList itself.
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return position;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        Object holder;
        // Only a new row pays for inflation and view lookups; a recycled convertView brings its
        // holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.policy_detail_type_bonus_item, null);
            PolicyDetailTypeBonusViewHolder policyDetailTypeBonusViewHolder = new PolicyDetailTypeBonusViewHolder(this);
            policyDetailTypeBonusViewHolder.nameView = ((TextView) convertView.findViewById(R.id.policy_bonus_item_one));
            policyDetailTypeBonusViewHolder.valueView = ((TextView) convertView.findViewById(R.id.policy_bonus_item_two));
            policyDetailTypeBonusViewHolder.statusView = ((TextView) convertView.findViewById(R.id.policy_bonus_item_three));
            // Ids three and four go to statusView and dateView. Below, dateView gets the create
            // date and statusView the getDivType value.
            policyDetailTypeBonusViewHolder.dateView = ((TextView) convertView.findViewById(R.id.policy_bonus_item_four));

            convertView.setTag(policyDetailTypeBonusViewHolder);
            holder = policyDetailTypeBonusViewHolder;
        } else {
            holder = (PolicyDetailTypeBonusViewHolder) convertView.getTag();
        }
        ((PolicyDetailTypeBonusViewHolder) holder).nameView.setText(this.activity.bonusList.get(position).getYear());
        ((PolicyDetailTypeBonusViewHolder) holder).valueView.setText(this.activity.bonusList.get(position).getAmount());
        ((PolicyDetailTypeBonusViewHolder) holder).dateView.setText(this.activity.bonusList.get(position).getCreateDate());
        ((PolicyDetailTypeBonusViewHolder) holder).statusView.setText(this.activity.bonusList.get(position).getDivType());
        // The same view object is returned whether it was inflated or recycled. All four cells
        // were just rebound, so no stale text remains.
        return convertView;

    }
}

/*
 * List adapter that shows the step-three activity's items as rows with name, code and check box,
 * and writes check changes back to each item's enabled flag through PolicyItemCheckListener.
 */
package com.daldetro.ebz.ui.policy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.daldetro.ebz.policy.entity.PolicyStatus;
import com.daldetro.ebz.R;

class PolicyItemAdapter extends BaseAdapter
{
    final PolicyMtnHldCustInfoStepThreeActivity activity;

    PolicyItemAdapter(PolicyMtnHldCustInfoStepThreeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public int getCount()
    {
        // The count reads activity.items live, so rows follow whatever that list holds when the
        // list view asks.
        return activity.items.size();
    }

    @Override
    public Object getItem(int i)
    {
        // getItem returns the boxed position, not the entry from items.
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        ItemViewHolder itemviewholder;
        // A row is inflated only when no recycled view is given; the holder stored in its tag
        // saves finding the three child views again.
        if(view == null)
        {
            // Inflating with a null parent means the layout's root layout params are not applied.
            view = LayoutInflater.from(activity).inflate(R.layout.ebz_policymtnhldcustinfostepthree_list_item, null);
            itemviewholder = new ItemViewHolder(this);
            itemviewholder.title = (TextView)view.findViewById(R.id.title_2);
            itemviewholder.subtitle = (TextView)view.findViewById(R.id.subtitle_2);
            itemviewholder.checkBox = (CheckBox)view.findViewById(R.id.check_box_2);
            view.setTag(itemviewholder);
        } else
        {
            itemviewholder = (ItemViewHolder)view.getTag();
        }
        itemviewholder.title.setText(activity.items.get(i).getName());
        itemviewholder.subtitle.setText(activity.items.get(i).getCode());
        // A fresh listener is bound before the check state is set from the item, so a reused row
        // writes to the item at its new position.
        itemviewholder.checkBox.setOnCheckedChangeListener(new PolicyItemCheckListener(this, i));
        itemviewholder.checkBox.setChecked(activity.items.get(i).isEnabled());
        return view;
    }
}

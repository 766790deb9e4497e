/*
 * List adapter that renders the activity's queryResults as item_claim_serve rows, one
 * PolicyDetail2 per row, showing policy number, effect date, insured mobile and agent code. Count,
 * items and row views all read the live list, so the activity has to call notifyDataSetChanged
 * after changing it. Each bound row also gets a click listener that carries its position.
 */
package com.daldetro.ebz.ui.claim;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldetro.ebz.claim.model.PolicyDetail2;

class ClaimServeAdapter extends BaseAdapter {
    final ClaimServeActivity activity;

    ClaimServeAdapter(ClaimServeActivity claimServeActivity)
    {
        activity = claimServeActivity;
    }

    @Override
    public int getCount()
    {
        return activity.queryResults.size();
    }

    @Override
    public Object getItem(int i)
    {
        return activity.queryResults.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // The row position doubles as the id, so an id only stays tied to the same policy while
        // the list is not reordered.
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        ClaimServeViewHolder claimserveviewholder;
        // A null convertView means a fresh row: inflate it and cache its four text views in a
        // holder kept as the tag, so recycled rows reuse that holder and skip the lookups.
        if(view == null)
        {
            view = LayoutInflater.from(activity).inflate(com.daldetro.ebz.R.layout.item_claim_serve, null);
            claimserveviewholder = new ClaimServeViewHolder(this);
            claimserveviewholder.claimNoView = (TextView)view.findViewById(com.daldetro.ebz.R.id.item_title);
            claimserveviewholder.secondView = (TextView)view.findViewById(com.daldetro.ebz.R.id.item_second);
            view.setTag(claimserveviewholder);
            claimserveviewholder.thirdView = (TextView)view.findViewById(com.daldetro.ebz.R.id.item_third);
            view.setTag(claimserveviewholder);
            claimserveviewholder.fourthView = (TextView)view.findViewById(com.daldetro.ebz.R.id.item_three);
            view.setTag(claimserveviewholder);
        } else
        {
            claimserveviewholder = (ClaimServeViewHolder)view.getTag();
        }
        PolicyDetail2 policy = activity.queryResults.get(i);
        // A null entry leaves the row's texts as they were, so a recycled row would still show the
        // previous policy's values.
        if(policy != null)
        {
            claimserveviewholder.claimNoView.setText(policy.getPolicyNo());
            claimserveviewholder.secondView.setText(policy.getEffectDate());
            claimserveviewholder.thirdView.setText(policy.getInsuredMobile());
            claimserveviewholder.fourthView.setText(policy.getAgentCode());
        }
        // A new listener is attached on every bind because a recycled view can now stand for a
        // different position.
        view.setOnClickListener(new ClaimServeItemClickListener(this, i));
        return view;
    }
}

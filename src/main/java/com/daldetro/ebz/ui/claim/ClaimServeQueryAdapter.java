/*
 * Adapter that shows the activity's claimItems list in item_claim_serve rows, with each entry's
 * code as the title and its name as the subtitle. Every row opens the same detail screen when
 * tapped.
 */
package com.daldetro.ebz.ui.claim;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldetro.ebz.claim.model.CodeEntry;

class ClaimServeQueryAdapter extends BaseAdapter {
    final ClaimServeQueryActivity activity;

    ClaimServeQueryAdapter(ClaimServeQueryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public int getCount()
    {
        return activity.claimItems.size();
    }

    @Override
    public Object getItem(int i)
    {
        return activity.claimItems.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // The position serves as the id, which matches the entry only while claimItems keeps its
        // order.
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        ClaimServeQueryViewHolder claimservicequeryviewholder;
        // Fresh rows are inflated and only their title and second text views are looked up; the
        // holder kept as the tag lets recycled rows skip findViewById.
        if(view == null)
        {
            view = LayoutInflater.from(activity).inflate(com.daldetro.ebz.R.layout.item_claim_serve, null);
            claimservicequeryviewholder = new ClaimServeQueryViewHolder(this);
            claimservicequeryviewholder.titleView = (TextView)view.findViewById(com.daldetro.ebz.R.id.item_title);
            claimservicequeryviewholder.subtitleView = (TextView)view.findViewById(com.daldetro.ebz.R.id.item_second);
            view.setTag(claimservicequeryviewholder);
        } else
        {
            claimservicequeryviewholder = (ClaimServeQueryViewHolder)view.getTag();
        }
        // Both texts are written on every bind, so a recycled row never keeps the previous entry's
        // values.
        claimservicequeryviewholder.titleView.setText(activity.claimItems.get(i).getCode());
        claimservicequeryviewholder.subtitleView.setText(activity.claimItems.get(i).getName());
        // The listener gets no position, so every row starts the detail screen the same way.
        view.setOnClickListener(new ClaimServeQueryItemClickListener(this));
        return view;
    }
}

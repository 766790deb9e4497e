/*
 * Adapter that renders the activity's records list as item_claim_serve rows showing policy number,
 * effect date, insured mobile and agent code. Every read goes to the live list, so the activity
 * calls notifyDataSetChanged after refilling it. Tapping a row opens the claim detail screen for
 * that position.
 */
package com.daldetro.ebz.ui.claim;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldetro.ebz.claim.model.PolicyDetail2;

class MyClaimServeListAdapter extends BaseAdapter {
    final MyClaimServeListActivity activity;

    MyClaimServeListAdapter(MyClaimServeListActivity myClaimServeListActivity)
    {
        activity = myClaimServeListActivity;
    }

    @Override
    public int getCount()
    {
        return activity.records.size();
    }

    @Override
    public Object getItem(int i)
    {
        return activity.records.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // The position doubles as the id, which stays tied to a record only while the list is not
        // reordered.
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        MyClaimServeListViewHolder myclaimservelistviewholder;
        // Fresh rows are inflated and their four text views cached in a holder kept as the tag;
        // recycled rows reuse that holder.
        if(view == null)
        {
            view = LayoutInflater.from(activity).inflate(com.daldetro.ebz.R.layout.item_claim_serve, null);
            myclaimservelistviewholder = new MyClaimServeListViewHolder(this);
            myclaimservelistviewholder.claimNoView = (TextView)view.findViewById(com.daldetro.ebz.R.id.item_title);
            myclaimservelistviewholder.secondView = (TextView)view.findViewById(com.daldetro.ebz.R.id.item_second);
            view.setTag(myclaimservelistviewholder);
            myclaimservelistviewholder.thirdView = (TextView)view.findViewById(com.daldetro.ebz.R.id.item_third);
            view.setTag(myclaimservelistviewholder);
            myclaimservelistviewholder.fourthView = (TextView)view.findViewById(com.daldetro.ebz.R.id.item_three);
            view.setTag(myclaimservelistviewholder);
        } else
        {
            myclaimservelistviewholder = (MyClaimServeListViewHolder)view.getTag();
        }
        PolicyDetail2 policy = activity.records.get(i);
        // A null record leaves the row's texts untouched, so a recycled row would still show the
        // earlier record.
        if(policy != null)
        {
            myclaimservelistviewholder.claimNoView.setText(policy.getPolicyNo());
            myclaimservelistviewholder.secondView.setText(policy.getEffectDate());
            myclaimservelistviewholder.thirdView.setText(policy.getInsuredMobile());
            myclaimservelistviewholder.fourthView.setText(policy.getAgentCode());
        }
        // A new listener per bind keeps the click tied to the row's current position.
        view.setOnClickListener(new MyClaimServeListItemClickListener(this, i));
        return view;
    }
}

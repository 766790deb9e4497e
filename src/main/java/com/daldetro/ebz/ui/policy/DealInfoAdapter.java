/*
 * Feeds the deal info list in PolicyDeatilInfoActivity. Each row shows ten fields of the item at
 * the same position in the activity's items list. getCount reads that list's size on every call,
 * so the list must not change size unless the adapter is then told to redraw. Rows are inflated
 * once and then reused, and their looked-up views are cached in a DealInfoHolder that is stored as
 * the view's tag.
 */
package com.daldetro.ebz.ui.policy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldetro.ebz.R;

class DealInfoAdapter extends BaseAdapter {
    
    final PolicyDealInfoActivity activity;
    
    DealInfoAdapter(PolicyDealInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the item, so callers of getItem must index
        // activity.items themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    };

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DealInfoHolder holder;
        // A null convertView means no old row is free to reuse, so a new one is inflated and its
        // ten views are looked up once.
        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.dealinfo_item, null);
            holder = new DealInfoHolder(this);
            holder.name = (TextView) convertView
                    .findViewById(R.id.txt_dealinfo_item_name);
            holder.idNo = (TextView) convertView
                    .findViewById(R.id.txt_dealinfo_item_id_no);
            holder.phone = (TextView) convertView
                    .findViewById(R.id.txt_dealinfo_item_phone);
           holder.address = (TextView) convertView
                    .findViewById(R.id.txt_dealinfo_item_address); 
            holder.email = (TextView) convertView
                    .findViewById(R.id.txt_dealinfo_item_email);
            holder.postCode = (TextView) convertView
                    .findViewById(R.id.txt_dealinfo_item_postCode);
            holder.remark1 = (TextView) convertView
                    .findViewById(R.id.txt_dealinfo_item_remark1);
            holder.remark2 = (TextView) convertView
                    .findViewById(R.id.txt_dealinfo_item_remark2);
            holder.status = (TextView) convertView
                    .findViewById(R.id.txt_dealinfo_item_status);
            holder.note = (TextView) convertView
                    .findViewById(R.id.txt_dealinfo_item_note);
            // The tag is how a reused row gets its holder back in the else branch below, without
            // calling findViewById again.
            convertView.setTag(holder);
        } else {
            holder = (DealInfoHolder) convertView.getTag();
        }
        // The holder's field names do not match what they show: phone gets the deal date, address
        // the amount, email the price, postCode the units, remark1 and remark2 the claim and edr
        // numbers, status the type, and note the reason.
        holder.name.setText(activity.items.get(position).getFundName());
        holder.idNo.setText(activity.items.get(position).getFundCode());
        holder.phone.setText(activity.items.get(position).getDealDate());
        holder.address.setText(activity.items.get(position).getDealAmount());
        holder.email.setText(activity.items.get(position).getDealPrice());
        holder.postCode.setText(activity.items.get(position).getDealUnit());
        holder.remark1.setText(activity.items.get(position).getClaimNo());
        holder.remark2.setText(activity.items.get(position).getEdrNo());
        holder.status.setText(activity.items.get(position).getType());
        holder.note.setText(activity.items.get(position).getReason());
        return convertView;
    }
}

/*
 * Feeds a list view from the activity's stopRecords list and binds five fields of each record into
 * an item row. A row shows checked when its pay mode equals the activity's selectedRecordId. Each
 * bind attaches new click listeners to the row and its check box; these write the selection back
 * into the activity and call notifyDataSetChanged, which rebinds every row so at most one stays
 * checked.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.daldetro.ebz.R;

class PolicyAddedAdapter extends BaseAdapter {
	
 final PolicyAddedStopActivity activity;

    PolicyAddedAdapter(PolicyAddedStopActivity policyAddedStopActivity) {
    	activity=policyAddedStopActivity;
	}

	@Override
	public int getCount() {
		return activity.stopRecords.size();
	}

	@Override
	public Object getItem(int position) {
		
		return activity.stopRecords.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		// The position doubles as the id, so ids move when records are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
	    // Only a newly inflated row looks up its views and stores them in a ViewHolder tag. A
	    // recycled row reads the holder back from its tag and skips the lookups.
	    if (convertView == null) {
	        convertView = LayoutInflater.from(activity).inflate(R.layout.item_policy_details, null);
	        holder = new ViewHolder(this);
	        holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_details);
	        holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
	        holder.idText = (TextView) convertView.findViewById(R.id.tv_id);
	        holder.amountText = (TextView) convertView.findViewById(R.id.tv_amount);
	        holder.dateText = (TextView) convertView.findViewById(R.id.tv_terms);
	        holder.statusText = (TextView) convertView.findViewById(R.id.tv_validity);
	        convertView.setTag(holder);
	    } else {
	        holder = (ViewHolder) convertView.getTag();
	    }	
	    holder.idText.setText(activity.stopRecords.get(position).getPayMode());
	    holder.nameText.setText(activity.stopRecords.get(position).getCurrency());
	    holder.amountText.setText(activity.stopRecords.get(position).getAccount());
	    holder.dateText.setText(activity.stopRecords.get(position).getCode());
	    holder.statusText.setText(activity.stopRecords.get(position).getProductCode());
	    
	    // The check state is set on both branches because a recycled row still carries the state
	    // of the record it showed before.
	    if(activity.stopRecords.get(position).getPayMode().equals(activity.selectedRecordId)){
	    	holder.checkBox.setChecked(true);
	    }else{
	    	holder.checkBox.setChecked(false);
	    }
	    // The listeners are replaced on every bind so that a recycled row reports its current
	    // position, not the one it was created for.
	    convertView.setOnClickListener(new AddedItemClickListener(this,position));
	    holder.checkBox.setOnClickListener(new AddedCheckBoxClickListener(this,position));
	    return convertView;
	}
	
	

}

/*
 * Lists the activity's account records, one recycled row each with item name, date, a direction
 * label and amount, and caches the four text views in an ItemHolder tag.
 */
package com.daldetro.ebz.ui.policy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldetro.ebz.R;

class PolicyAcctTableAdapter extends BaseAdapter {
	
	final PolicyAcctTableActivity activity;
	
	PolicyAcctTableAdapter(PolicyAcctTableActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return activity.records.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the record.
		return position;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ItemHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.policy_account_item_layout, null);
			holder = new ItemHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.policy_title);
			holder.dateView = (TextView) convertView.findViewById(R.id.policy_date);
			holder.amountView = (TextView) convertView.findViewById(R.id.policy_amount);
			holder.statusView = (TextView) convertView.findViewById(R.id.policy_status);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		
		holder.titleView.setText(activity.records.get(position).getItemName());
		holder.dateView.setText(activity.records.get(position).getDate());
		
		// An inout type of 0 shows the outgoing label and any other value the incoming one; equals
		// is called on the type, so it must be non-null.
		holder.amountView.setText(activity.records.get(position).getInoutType().equals("0") ? "出账" : "入账");	
		
		// Names differ from content: amountView shows the direction label and statusView shows the
		// amount.
		holder.statusView.setText(activity.records.get(position).getAmount());
			
		
		return convertView;
	}

}

/*
 * Feeds a ListView from the activity's items list, one row per item, with each row showing
 * fourteen fields of that item in a fixed order. Rows are recycled: a row is inflated once, and
 * its text views are cached in an ApplyInfoHolder stored as the view's tag, so later calls only
 * rebind text. The adapter keeps no data of its own. After changing items, the activity must call
 * notifyDataSetChanged for the count and the rows to follow.
 */
package com.daldetro.ebz.ui.policy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldetro.ebz.R;

class ApplyInfoAdapter extends BaseAdapter {
	
	final PolicyApplyInfoActivity activity;
	
	ApplyInfoAdapter(PolicyApplyInfoActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// The count reads the activity's list on every call, so it always matches the list's
		// current size.
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the record, so getItem callers get an Integer
		// index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ApplyInfoHolder holder;
		
		if (convertView == null) {
			// Inflated with a null parent, so the list does not supply layout params for the row's
			// root.
			convertView = LayoutInflater.from(activity)
					.inflate(R.layout.policy_add_step_two_item_layout, null);
			
			holder = new ApplyInfoHolder(this);
			holder.text1 = (TextView) convertView.findViewById(R.id.apply_info_text1);
			holder.text2 = (TextView) convertView.findViewById(R.id.apply_info_text2);
			holder.text3 = (TextView) convertView.findViewById(R.id.apply_info_text3);
			holder.text4 = (TextView) convertView.findViewById(R.id.apply_info_text4);
			holder.text5 = (TextView) convertView.findViewById(R.id.apply_info_text5);
			holder.text6 = (TextView) convertView.findViewById(R.id.apply_info_text6);
			holder.text7 = (TextView) convertView.findViewById(R.id.apply_info_text7);
			holder.text8 = (TextView) convertView.findViewById(R.id.apply_info_text8);
			holder.text9 = (TextView) convertView.findViewById(R.id.apply_info_text9);
			holder.text10 = (TextView) convertView.findViewById(R.id.apply_info_text10);
			holder.text11 = (TextView) convertView.findViewById(R.id.apply_info_text11);
			holder.text12 = (TextView) convertView.findViewById(R.id.apply_info_text12);
			holder.text13 = (TextView) convertView.findViewById(R.id.apply_info_text13);
			holder.text14 = (TextView) convertView.findViewById(R.id.apply_info_text14);
			// The tag holds the holder, so a recycled convertView skips all fourteen findViewById
			// lookups.
			convertView.setTag(holder);
		} else {
			holder = (ApplyInfoHolder) convertView.getTag();
		}
		
		// Every field is set on every call, recycled or not, so no text from the row's previous
		// item stays on screen.
		holder.text1.setText(activity.items.get(position).getApplyAmount());
		holder.text2.setText(activity.items.get(position).getApplyDate());
		holder.text3.setText(activity.items.get(position).getApplyTime());
		holder.text4.setText(activity.items.get(position).getApplyUnit());
		holder.text5.setText(activity.items.get(position).getCancelDate());
		holder.text6.setText(activity.items.get(position).getCancelTime());
		holder.text7.setText(activity.items.get(position).getClaimNo());
		holder.text8.setText(activity.items.get(position).getEdrNo());
		holder.text9.setText(activity.items.get(position).getFundCode());
		holder.text10.setText(activity.items.get(position).getFundName());
		holder.text11.setText(activity.items.get(position).getPolNo());
		holder.text12.setText(activity.items.get(position).getReason());
		holder.text13.setText(activity.items.get(position).getTradeStatus());
		holder.text14.setText(activity.items.get(position).getType());
		
		return convertView;
	}
}

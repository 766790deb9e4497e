/*
 * Lists the activity's bindings as single-choice rows, each with a check box, name, number, active
 * date and status label. The selection lives only in the activity's index, not in the check boxes.
 * getView checks the box whose position equals index and clears all the others. Both click
 * listeners update index and then call notifyDataSetChanged, so every visible row is redrawn.
 */
package com.daldetro.ebz.ui.policy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.policy.entity.PolicyContract;

class BindingListAdapter extends BaseAdapter {
	
	final PolicyBindingActivity activity;
	
	BindingListAdapter(PolicyBindingActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return activity.bindings.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.bindings.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		CheckItemHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity)
					.inflate(R.layout.binding_item_layout, null);
			holder = new CheckItemHolder(this);
			holder.dateView = (TextView) convertView.findViewById(R.id.binding_item_text1);
			holder.nameView = (TextView) convertView.findViewById(R.id.binding_item_text2);
			holder.amountView = (TextView) convertView.findViewById(R.id.binding_item_text3);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
			holder.statusView = (TextView) convertView.findViewById(R.id.binding_item_text4);
			convertView.setTag(holder);
		} else {
			holder = (CheckItemHolder) convertView.getTag();
		}
		
		// Recycled rows keep their old check state, so the box is set from index on every call; an
		// index matching no position leaves all rows unchecked.
		if (activity.index == position) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		
		// Holder names differ from the content: dateView shows the policy name, nameView the
		// policy number and amountView the active date.
		holder.dateView.setText(activity.bindings.get(position).getPolName());
		holder.nameView.setText(activity.bindings.get(position).getPolNo());
		holder.amountView.setText(activity.bindings.get(position).getActiveDate());
		
		// Four status codes map to fixed labels: the two PolicyContract constants, then O and L.
		if (PolicyContract.kType.equals(activity.bindings.get(position).getPolStatus())) {
			holder.statusView.setText("有效");
		} else if (PolicyContract.tType.equals(activity.bindings.get(position).getPolStatus())) {
			holder.statusView.setText("终止");
		} else if ("O".equals(activity.bindings.get(position).getPolStatus())) {
			holder.statusView.setText("永久失效");
		} else if ("L".equals(activity.bindings.get(position).getPolStatus())) {
			holder.statusView.setText("失效");
		}

		
		// New listeners are made on each bind, so a recycled row's position and holder always
		// match the item now shown.
		convertView.setOnClickListener(new BindingItemClickListener(this, holder, position));
		holder.checkBox.setOnClickListener(new CheckItemClickListener(this, holder, position));
				
		return convertView;
	}

}

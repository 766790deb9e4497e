/*
 * Feeds step one's list with one row per item in the activity's accountInfo. Each row is inflated
 * once and reused through an ItemViewHolder kept in the view's tag. Every getView call then
 * refills the row from the item at that index.
 */
package com.daldetro.ebz.ui.chargebypolicy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.charge.model.ChargeItem;

class InfoListAdapter extends BaseAdapter {
	final PolicyChargeStepOneActivity activity;

	InfoListAdapter(PolicyChargeStepOneActivity activity) {
		this.activity = activity;
	}

	public int getCount() {
		return this.activity.accountInfo.getItems().size();
	}

	/**
	 * Returns the position itself, not the item, so callers get an Integer.
	 */
	public Object getItem(int position) {
		return Integer.valueOf(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int index, View convertView, ViewGroup parent) {
		// Inflation and view lookup happen only for new rows; recycled rows go straight to
		// binding.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.activity).inflate(R.layout.policy_charge_item, null);
			ItemViewHolder holder = new ItemViewHolder(this);
			holder.nameText = ((TextView) convertView.findViewById(R.id.payItemName));
			holder.codeText = ((TextView) convertView.findViewById(R.id.polNo));
			holder.amountText = ((TextView) convertView.findViewById(R.id.chargeAmount));
			holder.dateText = ((TextView) convertView.findViewById(R.id.polAmount));
			holder.bankText = ((TextView) convertView.findViewById(R.id.polName));
			convertView.setTag(holder);
		}
		ItemViewHolder holder = (ItemViewHolder) convertView.getTag();
		// Each TextView gets a different value than its field name suggests: codeText shows the
		// pay amount, amountText the pay date, and dateText the item's policy name.
		holder.nameText.setText(this.activity.accountInfo.getItems().get(index).getItemName());
		holder.codeText.setText(this.activity.accountInfo.getItems().get(index).getPayAmount());
		holder.amountText.setText(this.activity.accountInfo.getItems().get(index).getPayDate());
		holder.dateText.setText(this.activity.accountInfo.getItems().get(index).getPolName());
		// Every row shows the same account-level policy name.
		holder.bankText.setText(this.activity.accountInfo.getPolName());
		return convertView;
	}
}

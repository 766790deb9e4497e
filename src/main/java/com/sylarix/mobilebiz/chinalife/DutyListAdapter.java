/*
 * Shows the proposal's duties as read-only rows. Each row pairs DutyDesc with AmountDesc, taken
 * from owner.proposalDuties at the row's index.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.json.JSONObject;

class DutyListAdapter extends BaseAdapter {

	final PayDetail owner;

	DutyListAdapter(PayDetail activity) {
		this.owner = activity;
	}

	@Override
	public int getCount() {
		// Reads the live array on every call, so a replaced or changed array shows up once the
		// list is redrawn.
		return owner.proposalDuties.length();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public boolean isEnabled(int position) {
		// Every row is disabled, so rows cannot be selected or clicked.
		return false;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflates a new row on every call; the recycled convertView is never reused.
		View view = LayoutInflater.from(owner).inflate(R.layout.pay_detail_list_item, null);
		TextView dutyName = (TextView) view.findViewById(R.id.paydetail_listitem_dutyname);
		TextView dutyValue = (TextView) view.findViewById(R.id.paydetail_listitem_dutyprice);
		// optJSONObject returns null for an entry that is not an object, and the next line would
		// then throw.
		JSONObject jsonItem = owner.proposalDuties.optJSONObject(position);
		// optString yields an empty string for a missing key, so a row shows blank text instead of
		// failing.
		dutyName.setText(jsonItem.optString("DutyDesc"));
		dutyValue.setText(jsonItem.optString("AmountDesc"));
		return view;
	}
}

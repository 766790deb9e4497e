/*
 * Supplies the policy-service menu with one row per entry of owner.serviceNames. Each row draws
 * the serviceIcons entry at the same index as its background, so the two arrays must stay the same
 * length and in the same order.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class PolicyServiceAdapter extends BaseAdapter {

	final MyPolicyService owner;

	PolicyServiceAdapter(MyPolicyService owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		return owner.serviceNames.length;
	}

	@Override
	public Object getItem(int position) {
		return owner.serviceNames[position];
	}

	@Override
	public long getItemId(int position) {
		// The item id is simply the position.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A fresh row is inflated on every call, whatever view is passed in, so each row's text
		// and icon are always set from scratch.
		view = LayoutInflater.from(owner).inflate(R.layout.more_function_item, null);
		TextView titleText = (TextView) view.findViewById(R.id.txt1);
		ImageView iconImageView = (ImageView) view.findViewById(R.id.icon1);
		// Two leading spaces pad the name on the left.
		titleText.setText("  " + owner.serviceNames[position]);
		iconImageView.setBackgroundResource(owner.serviceIcons[position]);
		return view;
	}

}

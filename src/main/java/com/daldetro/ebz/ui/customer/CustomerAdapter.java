/*
 * Backs a list view with ServiceCenter entries, showing each centre's name in a row inflated from
 * the list item layout. setItems swaps the list and refreshes the view. getView reuses recycled
 * rows through a ViewHolder stored as the row's tag, so findViewById runs only when a row is first
 * inflated.
 */
package com.daldetro.ebz.ui.customer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.model.ServiceCenter;

import java.util.List;

public class CustomerAdapter extends BaseAdapter {
	private List<ServiceCenter> items;
	private Context context;

	public CustomerAdapter(Context context, List<ServiceCenter> items ) {
		this.context = context;
		this.items = items;
	}

	public List<ServiceCenter> getItems() {
		return items;
	}

	public void setItems(List<ServiceCenter> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids change whenever the list is replaced or filtered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.ebz_customer_center_list_item, null);
			holder = new ViewHolder(this);
			holder.label = (TextView) convertView
					.findViewById(R.id.cityTextView);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries the holder set in the inflate branch.
			holder = (ViewHolder) convertView.getTag();
		}
		holder.label.setText(items.get(position).getName());
		return convertView;
	}
}

/*
 * Feeds a ListView with ServiceItem rows, each showing the item's name and description. getView
 * inflates a row only when no recycled view is offered, caches its two TextViews in a
 * BranchViewHolder stored as the view's tag, and rebinds the text on every call. setItems swaps
 * the backing list and triggers a redraw.
 */
package com.daldetro.ebz.ui.branch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.model.ServiceItem;

import java.util.List;

public class BranchAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Must be non-null, because getCount, getItem and getView read it without checks.
	 */
	private List<ServiceItem> items;

	public BranchAdapter(Context context, List<ServiceItem> items) {
		this.context = context;
		this.items = items;
	}

	public List<ServiceItem> getItems() {
		return items;
	}

	/**
	 * Keeps the given list itself and then notifies, so the ListView asks again for the count and
	 * the rows.
	 */
	public void setItems(List<ServiceItem> items) {
		this.items = items;
		this.notifyDataSetChanged();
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
		// Row ids are just positions, so an id changes when the list is replaced.
		return position;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		BranchViewHolder holder;

		// 判断View是否已经存在
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.view_listitem_service, null);
			holder = new BranchViewHolder(this);

			holder.titleView = (TextView) convertView
					.findViewById(R.id.textView_title);
			holder.detailView = (TextView) convertView
					.findViewById(R.id.textView_description);

			// The tag lets a recycled row skip both findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (BranchViewHolder) convertView.getTag();
		}

		// Runs for new and recycled rows alike, overwriting any text a recycled row still showed.
		holder.titleView.setText(items.get(index).getName());
		holder.detailView.setText(items.get(index).getDescription());

		return convertView;
	}
}

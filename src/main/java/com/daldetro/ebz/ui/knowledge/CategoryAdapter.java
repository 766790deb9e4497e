/*
 * Shows one row per knowledge category, each displaying the holder's getSecond() text, which
 * CategoryLoadTask fills from the category's name. Rows are recycled through a CategoryViewHolder
 * kept in the view tag, and setItems replaces the list and redraws.
 */
package com.daldetro.ebz.ui.knowledge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldetro.ebz.model2.TripleHolder;

import java.util.List;
import com.daldetro.ebz.R;

public class CategoryAdapter extends BaseAdapter {
	private Context context;
	private List<TripleHolder> items;
	public CategoryAdapter(Context context, List<TripleHolder> items){
		this.context = context;
		this.items = items;
	}
	
	public void setItems(List<TripleHolder> items){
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
		// The position doubles as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder = null;
		// A row is inflated only when no recycled view is given; a recycled row already carries
		// its holder in the tag, so findViewById runs once per inflated row.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.ebz_insureknowledge_list_item, null);
			holder = new CategoryViewHolder();
			holder.titleView = (TextView) convertView
					.findViewById(R.id.category_adapter);
			convertView.setTag(holder);
		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}
		holder.titleView.setText(items.get(position).getSecond());
		return convertView;
	}

}

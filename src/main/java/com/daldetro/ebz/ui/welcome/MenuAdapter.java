/*
 * Supplies cells for six menu icons held in imageIds. It reuses recycled views through a
 * ViewHolder stored as the view's tag and attaches a MenuItemClickListener that acts on the icon
 * at that position.
 */
package com.daldetro.ebz.ui.welcome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.daldetro.ebz.R;

class MenuAdapter extends BaseAdapter {

	/**
	 * The click listener switches on these drawable ids, so each icon's id decides what a tap
	 * opens.
	 */
	Integer[] imageIds = { R.drawable.ebz_main_box_btnn, R.drawable.ebz_main_box_btne, R.drawable.ebz_main_box_btnjh, R.drawable.ebz_main_box_btnsm, R.drawable.ebz_main_box_btnrx, R.drawable.ebz_main_box_btnkh };
	LayoutInflater inflater;
	
	final MainActivityNew2 activity;
	public MenuAdapter(MainActivityNew2 activity, Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {

		return imageIds.length;
	}

	public Object getItem(int position) {

		return imageIds[position];
	}

	public long getItemId(int position) {

		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {

			holder = new ViewHolder(this);

			convertView = inflater.inflate(R.layout.ebz_main_box_item, null);

			holder.imageView = (ImageView) convertView
					.findViewById(R.id.menu_item_img);

			convertView.setTag(holder);

		} else {
			// A recycled view already carries its holder as a tag, so no lookup is repeated.
			holder = (ViewHolder) convertView.getTag();
		}
		holder.imageView.setImageResource(this.imageIds[position]);
		// A new listener is set on every bind, so a recycled cell never keeps the position it was
		// first built for.
		holder.imageView.setOnClickListener(new MenuItemClickListener(this,position));

		return convertView;
	}

}

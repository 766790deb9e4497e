/*
 * Backs OneAddnActivity's service list. It reads the activity's items list on every call instead
 * of keeping a copy, so a change to items appears once the list view is refreshed. Each row shows
 * the entry's name and an icon chosen by its type string.
 */
package com.daldetro.ebz.ui.nserve;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldetro.ebz.R;

class ServiceAdapter extends BaseAdapter {

	final OneAddnActivity activity;

	ServiceAdapter(OneAddnActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ServiceViewHolder holder;
		if (view == null) {
			// Each row view is inflated once, then reused through the holder kept in its tag.
			view = LayoutInflater.from(activity).inflate(R.layout.ebz_oneaddn_list_item, null);
			holder = new ServiceViewHolder(this);
			holder.nameView = (TextView) view.findViewById(R.id.text1);
			holder.iconView = (ImageView) view.findViewById(R.id.icon);
			view.setTag(holder);
		} else {
			holder = (ServiceViewHolder) view.getTag();
		}

		holder.nameView.setText(activity.items.get(position).getName());
		String serviceType = activity.items.get(position).getType();
		// Six type strings each choose an icon. Any other type sets no image, so a reused row
		// keeps the icon of the entry it showed before.
		if (serviceType.equals("医")) {
			holder.iconView.setImageResource(R.drawable.ebz_pic_yi);
		} else if (serviceType.equals("食")) {
			holder.iconView.setImageResource(R.drawable.ebz_pic_sh);
		} else if (serviceType.equals("住")) {
			holder.iconView.setImageResource(R.drawable.ebz_pic_zh);
		} else if (serviceType.equals("行")) {
			holder.iconView.setImageResource(R.drawable.ebz_pic_xi);
		} else if (serviceType.equals("用")) {
			holder.iconView.setImageResource(R.drawable.ebz_pic_yo);
		} else if (serviceType.equals("玩")) {
			holder.iconView.setImageResource(R.drawable.ebz_pic_wa);
		}
		return view;
	}
}

/*
 * Supplies CityListActivity's city list to a ListView, and while it is being built fills the
 * activity's letter-to-row map that the side index uses. The adapter starts with an empty list and
 * shows rows only after setCities gives it one; that call also scrolls back to the top. Rows whose
 * name is one character long, or is the current-city label, get the gray header style; all other
 * rows get the white city style.
 */
package com.daldetro.ebz.ui.nserve;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.city.model.CityEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class CityAdapter extends BaseAdapter {
	private List<CityEntry> cities = new ArrayList<CityEntry>();
	final CityListActivity activity;

	public CityAdapter(CityListActivity activity) {
		this.activity = activity;
		// Built from activity.cities and activity.letters, so both must be filled before this
		// constructor runs. Only entries with an empty code count. For each letter the last match
		// wins: entries at 3 and 7 with initial A leave A mapped to 7. The stored indices point
		// into activity.cities, not into the list this adapter is showing.
		activity.letterIndexMap = new HashMap<String, Integer>();
		for (int j = 0; j < activity.letters.length; j++) {
			for (int k = 0; k < activity.cities.size(); k++) {
				if (!activity.cities.get(k).getCode().equals("")) {
					continue;
				}
				if (activity.cities.get(k).getInitial().equalsIgnoreCase(activity.letters[j])) {
					activity.letterIndexMap.put(activity.letters[j], k);
				}
			}
		}
	}

	public void setCities(List<CityEntry> cities) {
		this.cities = cities;
		notifyDataSetChanged();
		// Resets the scroll so a newly swapped list starts at its first row.
		activity.cityListView.setSelection(0);
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are not used; every row reports 0.
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		String label = cities.get(position).getName();
		CityViewHolder holder;
		if (view == null) {
			// Each row view is inflated once, then reused through the holder kept in its tag.
			view = LayoutInflater.from(activity).inflate(R.layout.ebz_city_list_item, null);
			holder = new CityViewHolder(this);
			holder.nameView = (TextView) view.findViewById(R.id.cityName);
			view.setTag(holder);
		} else {
			holder = (CityViewHolder) view.getTag();
		}
		// 字母分组标题与“当前城市”标题使用另一种样式
		if (label.length() != 1 && !label.equals("当前城市")) {
			// Each branch sets background, text color and size in full because a recycled view may
			// still carry the other style.
			view.setBackgroundResource(R.color.solid_white);
			holder.nameView.setTextColor(activity.getResources().getColor(R.color.black));
			holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		} else {
			view.setBackgroundResource(R.color.gray1);
			holder.nameView.setTextColor(activity.getResources().getColor(R.color.solid_white));
			holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		}
		view.requestLayout();
		holder.nameView.setText(label);
		return view;
	}
}

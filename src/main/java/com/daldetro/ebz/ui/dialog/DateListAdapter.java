/*
 * Supplies rows for one of the date picker's three scrolling lists. The DatePart given at
 * construction picks whether the owning DatePickerDialog's yearItems, monthItems or dayItems backs
 * it. Each call reads the owner's list afresh, so the adapter keeps no copy, and the owner's lists
 * decide count, items and labels.
 */
package com.daldetro.ebz.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldetro.ebz.R;

import java.util.List;

/**
 * Data adapter for a date list item.
 */
class DateListAdapter extends BaseAdapter {

	private DatePart dateType;
	final DatePickerDialog owner;

	public DateListAdapter(DatePickerDialog owner, DatePart dateType) {
		this.owner = owner;
		this.dateType = dateType;
	}

	@Override
	public int getCount() {
		int size = 0;
		switch (dateType) {
		case YEAR:
			size = owner.yearItems.size();
			break;
		case MONTH:
			size = owner.monthItems.size();
			break;
		case DATE:
			size = owner.dayItems.size();
			break;
		}
		return size;
	}

	@Override
	public Object getItem(int position) {
		Object item = null;
		switch (dateType) {
		case YEAR:
			item = owner.yearItems.get(position);
			break;
		case MONTH:
			item = owner.monthItems.get(position);
			break;
		case DATE:
			item = owner.dayItems.get(position);
			break;
		}
		return item;
	}

	/**
	 * Every row reports id 0, so ids cannot tell rows apart.
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		List<String> items = null;
		switch (dateType) {
		case YEAR:
			items = owner.yearItems;
			break;
		case MONTH:
			items = owner.monthItems;
			break;
		case DATE:
			items = owner.dayItems;
			break;
		}
		ViewHolder holder = null;
		// A recycled row already carries its ViewHolder as its tag, so only new rows pay for
		// inflating choice_item and looking up the label.
		if (convertView == null) {
			convertView = owner.inflater.inflate(R.layout.choice_item, null);
			holder = new ViewHolder(owner);
			holder.label = (TextView) convertView.findViewById(R.id.label);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.label.setText(items.get(position));
		return convertView;
	}
}

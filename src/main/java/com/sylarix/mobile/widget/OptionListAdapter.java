/*
 * Feeds a dialog list of text rows: an optional title first, then the plain items, then optional
 * negative and positive rows. The constructor builds the text list and a parallel itemTypes array
 * together. getView picks a layout for each row by its type, and isEnabled makes the title row
 * unselectable.
 */
package com.sylarix.mobile.widget;

import com.sylarix.mobile.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.mm.sdk.platformtools.Util;

import java.util.ArrayList;
import java.util.List;

class OptionListAdapter extends BaseAdapter {

	public static final int TYPE_ITEM = 0;
	public static final int TYPE_TITLE = 1;
	public static final int TYPE_NEGATIVE = 2;
	public static final int TYPE_POSITIVE = 3;

	private Context context;
	private List<String> items;
	private boolean hasTitle = false;
	private int[] itemTypes;

	public OptionListAdapter(Context context, String title, String[] items,
			String textNegative, String textPositive) {
		if (items == null || items.length == 0) {
			this.items = new ArrayList<String>();
		} else {
			this.items = Util.stringsToList(items);
		}

		// The three spare slots cover the title, negative and positive rows. For example, with two
		// items and all three extras, the title sits at 0, the items at 1 and 2 (type 0 by
		// default), the negative row at 3 and the positive row at 4.
		itemTypes = new int[this.items.size() + 3];

		this.context = context;
		// Inserting the title at index 0 shifts the items up, so the negative and positive indexes
		// below are read from the grown list size.
		if (title != null && !title.equals("")) {
			itemTypes[0] = TYPE_TITLE;
			hasTitle = true;
			this.items.add(0, title);
		}

		if (textNegative != null && !textNegative.equals("")) {
			itemTypes[this.items.size()] = TYPE_NEGATIVE;
			this.items.add(textNegative);
		}

		if (textPositive != null && !textPositive.equals("")) {
			itemTypes[this.items.size()] = TYPE_POSITIVE;
			this.items.add(textPositive);
		}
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
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String item = (String) getItem(position);
		int type = itemTypes[position];

		ItemHolder h;

		// A recycled row is reused only if it was built for the same type, because each type has
		// its own layout; otherwise a new row is inflated and tagged with its type.
		if ((convertView != null)
				&& ((ItemHolder) convertView.getTag()).index == type) {
			h = (ItemHolder) convertView.getTag();
		} else {
			h = new ItemHolder();

			if (type == TYPE_POSITIVE) {
				convertView = View.inflate(context,
						R.layout.mobile_common_option_list_item_positive, null);
			} else if (type == TYPE_ITEM) {
				convertView = View.inflate(context,
						R.layout.mobile_common_option_list_item, null);
			} else if (type == TYPE_TITLE) {
				convertView = View.inflate(context,
						R.layout.mobile_common_option_list_item_title, null);
			} else if (type == TYPE_NEGATIVE) {
				convertView = View.inflate(context,
						R.layout.mobile_common_option_list_item_negative, null);
			}
			h.label = (TextView) convertView
					.findViewById(R.id.mobile_common_option_list_text);
			h.index = type;
			convertView.setTag(h);
		}

		h.label.setText(item);

		return convertView;
	}

	@Override
	public boolean isEnabled(int position) {
		if (position == 0 && hasTitle) {
			return false;
		}
		return super.isEnabled(position);
	}
}

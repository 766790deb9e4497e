/*
 * Serves a list of PopupMenuItem objects to a grid. Each view is built fresh and handed to its
 * item to fill.
 */
package com.daldetro.ebz.common.menu;

import java.util.List;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daldetro.ebz.common.widget.PopupMenuItem;

/**
 * 弹出菜单的适配器：每项用给定布局生成视图，交给菜单项绑定。
 */
class MenuItemAdapter extends BaseAdapter {

	private final Context context;
	private final int layoutId;
	private final List<PopupMenuItem> items;

	@SuppressWarnings({ "rawtypes", "unchecked" })
	MenuItemAdapter(Context context, int layoutId, List items) {
		this.context = context;
		this.layoutId = layoutId;
		// The raw list is kept by reference, with no element check. A non-PopupMenuItem entry
		// fails with ClassCastException only when getView reaches it.
		this.items = items;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call inflates and rebinds a new view.
		View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
		PopupMenuItem item = items.get(position);
		item.bindView(view);
		item.bindListener();
		return view;
	}
}

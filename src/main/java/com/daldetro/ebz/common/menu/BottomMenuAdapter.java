/*
 * Public subclass that lets other packages construct the package-private MenuItemAdapter; it adds
 * no behavior.
 */
package com.daldetro.ebz.common.menu;

import java.util.List;

import android.content.Context;

/**
 * 弹出菜单下部（图标格子）的适配器。
 */
public class BottomMenuAdapter extends MenuItemAdapter {

	@SuppressWarnings("rawtypes")
	public BottomMenuAdapter(Context context, int layoutId, List items) {
		super(context, layoutId, items);
	}
}

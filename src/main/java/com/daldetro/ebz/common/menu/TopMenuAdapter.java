/*
 * Like BottomMenuAdapter, a public subclass that exposes MenuItemAdapter's construction with no
 * added behavior.
 */
package com.daldetro.ebz.common.menu;

import java.util.List;

import android.content.Context;

/**
 * 弹出菜单上部（关闭按钮一栏）的适配器。
 */
public class TopMenuAdapter extends MenuItemAdapter {

	@SuppressWarnings("rawtypes")
	public TopMenuAdapter(Context context, int layoutId, List items) {
		super(context, layoutId, items);
	}
}

/*
 * menuId is 0 until setMenuId runs. MenuItemAdapter calls both binding methods on every freshly
 * inflated view.
 */
package com.daldetro.ebz.common.widget;

import android.view.View;

/**
 * 弹出菜单的一项：适配器生成视图后先调 bindView 再调 bindListener；getIndex 即 setMenuId 设的编号。
 */
public abstract class PopupMenuItem {

	private int menuId;

	public abstract void bindView(View root);

	public abstract void bindListener();

	public void setMenuId(int menuId) {
		this.menuId = menuId;
	}

	public int getIndex() {
		return menuId;
	}
}

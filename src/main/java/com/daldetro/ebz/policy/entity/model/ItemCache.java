package com.daldetro.ebz.policy.entity.model;

import java.util.ArrayList;
import java.util.List;

/** 银行账户列表及选中的账户 */
public class ItemCache {
	private static List<ItemInfo> items;
	private static ItemInfo selected;

	public static List<ItemInfo> getItems() { return items; }
	public static void setItems(List<ItemInfo> list) { items = list; }
	public static void addItem(ItemInfo item) {
		if (items == null) items = new ArrayList<ItemInfo>();
		items.add(item);
	}
	public static ItemInfo getSelected() { return selected; }
	public static void setSelected(ItemInfo item) { selected = item; }
	public static void setCurrent(ItemInfo item) { selected = item; }
	public static void save(ItemInfo item) { selected = item; }
}

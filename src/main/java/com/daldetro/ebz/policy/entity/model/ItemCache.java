/*
 * Holds one shared account list and one selected account in static fields. addItem, setSelected,
 * setCurrent and save all overwrite the same selection, so only the last call counts.
 */
package com.daldetro.ebz.policy.entity.model;

import java.util.List;

/** 银行账户列表及选中的账户 */
public class ItemCache {
	private static List<ItemInfo> items;
	private static ItemInfo selected;

	public static List<ItemInfo> getItems() { return items; }
	public static void setItems(List<ItemInfo> list) { items = list; }
	/** 记下所选的账户（交费/领款账户变更），随后由 getSelected 读回 */
	public static void addItem(ItemInfo item) { selected = item; }
	public static ItemInfo getSelected() { return selected; }
	public static void setSelected(ItemInfo item) { selected = item; }
	public static void setCurrent(ItemInfo item) { selected = item; }
	public static void save(ItemInfo item) { selected = item; }
}

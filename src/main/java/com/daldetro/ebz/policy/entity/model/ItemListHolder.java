/*
 * Keeps one shared list of LargeRecord entries in a static field, which is null until setItems
 * runs.
 */
package com.daldetro.ebz.policy.entity.model;

import java.util.List;

/** 领取账户列表 */
public class ItemListHolder {
	private static List<LargeRecord> items;

	public static List<LargeRecord> getItems() { return items; }
	public static void setItems(List<LargeRecord> v) { items = v; }
}

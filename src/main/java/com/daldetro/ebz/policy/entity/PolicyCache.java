/*
 * Keeps PolicyItem lists in one static map keyed by string, shared by every caller for the life of
 * the class.
 */
package com.daldetro.ebz.policy.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 按保单号缓存附加险列表 */
public class PolicyCache {
	private static Map<String, List<PolicyItem>> items = new HashMap<String, List<PolicyItem>>();

	/**
	 * getItemsByKey returns null when nothing was stored under the key. putItems replaces any
	 * earlier list and stores the caller's list object itself, so later edits to that list show
	 * here.
	 */
	public static List<PolicyItem> getItemsByKey(String key) { return items.get(key); }
	public static void putItems(String key, List<PolicyItem> list) { items.put(key, list); }
}

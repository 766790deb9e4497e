/*
 * Pairs a title with a raw list of items, stored and returned as the caller's own list.
 */
package com.sylarix.mobile.bean;

import java.util.List;

public class Section {

	private String title;

	private List items;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setItems(List items) {
		this.items = items;
	}

	public List getItems() {
		return items;
	}
}

/*
 * Holds the text, icon id and check icon id of one SelectableAdapter row; -1 in either icon means
 * that icon is hidden.
 */
package com.sylarix.mobile.adapter;

import com.sylarix.mobile.R;

/**
 * ListItem
 */
class ListItem {
	
	final SelectableAdapter	 outer;
	
	/**
	 * Icon resource id
	 */
	private int							 icon;
	
	/**
	 * Item text
	 */
	private String					text;
	
	/**
	 * Selected icon id
	 */
	int									checkIcon;
	
	public ListItem(SelectableAdapter selectableAdapter, String text) {
		// No icon and no check icon.
		this(selectableAdapter, text, -1, -1);
	}
	
	public ListItem(SelectableAdapter selectableAdapter, String text, int icon) {
		// An icon with the arrow drawable as check icon.
		this(selectableAdapter, text, icon, R.drawable.icon_arrow);
	}
	
	/**
	 * checkIcon is not final: SelectableAdapter.toggleSelection overwrites it to mark or clear a
	 * selection.
	 */
	public ListItem(SelectableAdapter selectableAdapter, String text, int icon, int checkIcon) {
		this.outer = selectableAdapter;
		this.icon = icon;
		this.text = text;
		this.checkIcon = checkIcon;
	}
	
	/**
	 * @return the icon
	 */
	public int getIcon() {
		return icon;
	}
	
	/**
	 * @return the text
	 */
	public String getText() {
		return text;
	}
	
	/**
	 * @return the checkIcon
	 */
	public int getCheckIcon() {
		return checkIcon;
	}
	
}

/*
 * Keeps the icon, text and check icon views of one SelectableAdapter row, stored in the row's tag
 * and reused on rebind.
 */
package com.sylarix.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * SelectableViewHolder
 */
class SelectableViewHolder {
	
	final SelectableAdapter	 outer;
	
	ImageView							icon;
	
	/**
	 * Item text
	 */
	TextView							text;
	
	ImageView							checkIcon;
	
	SelectableViewHolder(SelectableAdapter selectableAdapter) {
		outer = selectableAdapter;
	}
	
}

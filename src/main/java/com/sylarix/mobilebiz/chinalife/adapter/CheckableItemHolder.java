/*
 * Caches the title, subtitle, icon and check box of one CheckableItemAdapter row so that a reused
 * view needs no new lookups.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class CheckableItemHolder {
	
	TextView titleView;
	
	TextView subtitleView;
	
	ImageView iconView;
	
	CheckBox checkBox;
	
	final CheckableItemAdapter adapter;
	
	CheckableItemHolder(CheckableItemAdapter adapter) {
		this.adapter = adapter;
	}
}

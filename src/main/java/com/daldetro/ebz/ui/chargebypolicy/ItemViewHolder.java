/*
 * Caches the five TextViews of one list row so InfoListAdapter can bind them without repeated
 * findViewById lookups.
 */
package com.daldetro.ebz.ui.chargebypolicy;

import android.widget.TextView;

class ItemViewHolder {
	final InfoListAdapter adapter;

	TextView amountText;
	TextView bankText;
	TextView codeText;
	TextView dateText;
	TextView nameText;
	
	ItemViewHolder(InfoListAdapter adapter){
		this.adapter = adapter;
	}
}

/*
 * Caches the title, subtitle and check box of one row so PolicyItemAdapter avoids repeated
 * findViewById lookups.
 */
package com.daldetro.ebz.ui.policy;

import android.widget.CheckBox;
import android.widget.TextView;

class ItemViewHolder {
	
	final PolicyItemAdapter adapter;
	
	TextView title;
	
	TextView subtitle;
	
	CheckBox checkBox;

	ItemViewHolder(PolicyItemAdapter policyItemAdapter) {
		super();
		this.adapter = policyItemAdapter;
	}
}

/*
 * Holds the number, title and arrow views of one list row, together with the OptionListAdapter
 * that created it.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AdapterHolder {
	
	TextView numberView;
	
	TextView titleView;
	
	ImageView arrowView;
	
	final OptionListAdapter adapter;
	
	AdapterHolder(OptionListAdapter adapter) {
		this.adapter = adapter;
	}
}

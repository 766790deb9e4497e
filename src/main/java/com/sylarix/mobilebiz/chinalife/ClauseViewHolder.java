/*
 * Caches one clause row's title, status and checkbox views so ClauseAdapter can rebind recycled
 * rows without looking them up again.
 */
package com.sylarix.mobilebiz.chinalife;

import android.widget.CheckBox;
import android.widget.TextView;

class ClauseViewHolder {

	TextView titleView;
	TextView statusView;
	CheckBox checkBox;
	final ClauseAdapter adapter;
	
	ClauseViewHolder(ClauseAdapter clauseAdapter) {
		this.adapter = clauseAdapter;
	}

}

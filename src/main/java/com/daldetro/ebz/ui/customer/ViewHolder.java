/*
 * Caches a row's label TextView so CustomerAdapter skips the lookup on recycled rows.
 */
package com.daldetro.ebz.ui.customer;

import android.widget.TextView;

class ViewHolder {

	ViewHolder(CustomerAdapter customerAdapter) {
		adapter = customerAdapter;
	}
	final CustomerAdapter adapter;
	TextView label;
}

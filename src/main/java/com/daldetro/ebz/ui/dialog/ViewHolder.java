package com.daldetro.ebz.ui.dialog;

import android.widget.TextView;

/**
 * Holder that contains the Views used within a date list item.
 */
class ViewHolder {

	/**
	 * Label of one recycled date row, set once in DateListAdapter.getView.
	 */
	TextView label;
	final DatePickerDialog owner;

	ViewHolder(DatePickerDialog owner) {
		this.owner = owner;
	}
}

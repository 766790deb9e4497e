/*
 * Row tag for LabelAdapter that caches the row's label view.
 */
package com.daldetro.ebz.ui.dialog;

import android.widget.TextView;

class LabelHolder {
	TextView label;
	final LabelAdapter adapter;

	LabelHolder(LabelAdapter adapter) {
		this.adapter = adapter;
	}
}

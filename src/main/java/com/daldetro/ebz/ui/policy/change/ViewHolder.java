/*
 * Caches the six views of one list row, so PolicyAddedAdapter finds them once per inflated row and
 * reuses them when the row is recycled.
 */
package com.daldetro.ebz.ui.policy.change;

import android.widget.CheckBox;
import android.widget.TextView;

class ViewHolder {
	final PolicyAddedAdapter adapter;
	ViewHolder(PolicyAddedAdapter adapter) {
		this.adapter=adapter;
	}
    CheckBox checkBox;
    TextView nameText;
    TextView idText;
    TextView amountText;
    TextView dateText;
    TextView statusText;
}

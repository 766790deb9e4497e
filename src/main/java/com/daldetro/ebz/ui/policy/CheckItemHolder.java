/*
 * Holds the views of one binding-list row, so the adapter can fill them again without looking them
 * up.
 */
package com.daldetro.ebz.ui.policy;

import android.widget.CheckBox;
import android.widget.TextView;

class CheckItemHolder {
	CheckBox checkBox;
	TextView nameView;
	TextView dateView;
	TextView amountView;
	TextView statusView;
	final BindingListAdapter adapter;

    CheckItemHolder(BindingListAdapter adapter) {
    	this.adapter = adapter;
    }
}

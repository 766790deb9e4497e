/*
 * Caches the four text views of one row drawn by PolicyAcctTableAdapter, which owns the holder.
 */
package com.daldetro.ebz.ui.policy;

import android.widget.TextView;

class ItemHolder {
    TextView titleView;
    TextView dateView;
    TextView amountView;
    TextView statusView;
    final PolicyAcctTableAdapter adapter;
    ItemHolder(PolicyAcctTableAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * Caches the five text views of one row drawn by PolicyDetailEInfoAdapter, including the view that
 * receives the masked account number.
 */
package com.daldetro.ebz.ui.policy;

import android.widget.TextView;

class PolicyDetailEInfoHolder {
    TextView titleView;
    TextView dateView;
    TextView amountView;
    TextView statusView;
    TextView accountNoView;
    final PolicyDetailEInfoAdapter adapter;
    PolicyDetailEInfoHolder(PolicyDetailEInfoAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * Holds seven text views for one row of PolicyAccountInfoAdapter, together with that adapter. The
 * views start null and are set by direct field access.
 */
package com.daldetro.ebz.ui.policy;

import android.widget.TextView;

/**
 * 保单列表项视图持有者
 */
class PolicyViewHolder {
    /**
     * Owning adapter, fixed at construction.
     */
    final PolicyAccountInfoAdapter adapter;
    TextView titleView;
    TextView typeView;
    TextView dateView;
    TextView amountView;
    TextView subtitleView;
    TextView remarkView;
    TextView statusView;

    PolicyViewHolder(PolicyAccountInfoAdapter adapter){
        this.adapter = adapter;
    }
}

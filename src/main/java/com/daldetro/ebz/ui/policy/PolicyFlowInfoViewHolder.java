package com.daldetro.ebz.ui.policy;

import android.widget.TextView;

/**
 * Caches the six row views of a flow list item.
 */
class PolicyFlowInfoViewHolder {
    final PolicyFlowInfoAdapter adapter;
    TextView amountView;
    TextView dateView;
    TextView nameView;
    TextView remarkView;
    TextView statusView;
    TextView valueView;

    PolicyFlowInfoViewHolder(PolicyFlowInfoAdapter adapter) {
        this.adapter = adapter;
    }
}

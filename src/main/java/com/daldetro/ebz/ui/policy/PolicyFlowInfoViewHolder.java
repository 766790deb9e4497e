package com.daldetro.ebz.ui.policy;

import android.widget.TextView;

/**
 * Caches the six row views of a flow list item; two fields may point at one view.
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

/*
 * Caches the three TextViews of one history row, with a reference back to the PolicyHistoryAdapter
 * that built it.
 */
package com.daldetro.ebz.ui.policy;

import android.widget.TextView;

class PolicyHistoryViewHolder {
    final PolicyHistoryAdapter adapter;
    TextView dateView;
    TextView nameView;
    TextView statusView;

    PolicyHistoryViewHolder(PolicyHistoryAdapter adapter) {
        this.adapter = adapter;
    }
}

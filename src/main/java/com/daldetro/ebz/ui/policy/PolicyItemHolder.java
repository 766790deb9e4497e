/*
 * Holds the views of one row for PolicyListAdapter. Only the adapter reference is set on
 * construction, and the view fields start null and are assigned by direct field access.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class PolicyItemHolder {
    /**
     * Owning adapter, fixed at construction.
     */
    final PolicyListAdapter adapter;
    TextView nameView;
    TextView tagView;
    TextView numberView;
    TextView statusView;
    TextView premiumView;
    TextView periodView;
    TextView balanceView;
    TextView dueView;
    LinearLayout buttonLayout;
    TextView dateView;
    View divider;
    ImageView iconView;

    PolicyItemHolder(PolicyListAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * Caches the four TextViews of one bonus row, plus a reference back to the
 * PolicyDetailTypeBonusAdapter that built it.
 */
package com.daldetro.ebz.ui.policy;

import android.widget.TextView;

class PolicyDetailTypeBonusViewHolder {
    final PolicyDetailTypeBonusAdapter adapter;
    TextView dateView;
    TextView nameView;
    TextView statusView;
    TextView valueView;

    PolicyDetailTypeBonusViewHolder(PolicyDetailTypeBonusAdapter adapter) {
        this.adapter = adapter;
    }
}

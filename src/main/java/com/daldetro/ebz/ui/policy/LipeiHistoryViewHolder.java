/*
 * Holds the four text views of a lipei_list_item row, so LipeiHistoryAdapter finds them only once
 * per inflated view.
 */
package com.daldetro.ebz.ui.policy;

import android.widget.TextView;

class LipeiHistoryViewHolder {
    final LipeiHistoryAdapter adapter;

    LipeiHistoryViewHolder(LipeiHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    TextView titleView;
    TextView codeView;
    TextView dateView;
    TextView valueView;
}

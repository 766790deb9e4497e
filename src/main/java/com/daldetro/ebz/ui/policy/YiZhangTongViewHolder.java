/*
 * Caches the name, title, date, checkbox and status views of one policy_list_item row, so
 * YiZhangTongListAdapter looks them up only once per inflated view.
 */
package com.daldetro.ebz.ui.policy;

import android.widget.CheckBox;
import android.widget.TextView;

class YiZhangTongViewHolder {
    final YiZhangTongListAdapter adapter;

    YiZhangTongViewHolder(YiZhangTongListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView nameView;
    TextView titleView;
    TextView dateView;
    CheckBox checkBox;
    TextView statusView;
}

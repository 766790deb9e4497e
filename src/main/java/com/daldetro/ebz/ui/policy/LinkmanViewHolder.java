/*
 * Caches the five child views of a policy_list_item row, so LinkmanListAdapter looks them up only
 * once per inflated view.
 */
package com.daldetro.ebz.ui.policy;

import android.widget.CheckBox;
import android.widget.TextView;

class LinkmanViewHolder {
    final LinkmanListAdapter adapter;

    LinkmanViewHolder(LinkmanListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView nameView;
    TextView titleView;
    TextView dateView;
    CheckBox checkBox;
    TextView statusView;
}

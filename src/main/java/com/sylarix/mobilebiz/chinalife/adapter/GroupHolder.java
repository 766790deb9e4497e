/*
 * Caches the views of one group row for GroupedListAdapter; which fields get filled depends on
 * whether the adapter shows actions.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class GroupHolder {
    final GroupedListAdapter owner;
    TextView titleView, dateView, amountView;
    Button actionButton;
    ImageView arrowView;

    GroupHolder(GroupedListAdapter owner) {
        this.owner = owner;
    }
}

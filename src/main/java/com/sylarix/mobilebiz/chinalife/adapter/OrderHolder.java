/*
 * Caches one OrderListAdapter row's views, including the status icon and the cancel label that is
 * shown or hidden per order; it is kept as the row's view tag.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class OrderHolder {
    final OrderListAdapter owner;
    TextView titleView;
    TextView dateView;
    TextView codeView;
    TextView cancelView;
    TextView amountView;
    TextView statusView;
    TextView typeView;
    TextView remarkView;
    TextView noteView;
    ImageView iconView;
    
    OrderHolder(OrderListAdapter orderListAdapter) {
        super();
        owner = orderListAdapter;
    }
}

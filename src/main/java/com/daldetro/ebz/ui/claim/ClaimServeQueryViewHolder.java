/*
 * Holds a query row's looked-up views so ClaimServeQueryAdapter can rebind a recycled row without
 * searching its layout again.
 */
package com.daldetro.ebz.ui.claim;

import android.widget.ImageView;
import android.widget.TextView;

class ClaimServeQueryViewHolder {
    ImageView iconView;
    final ClaimServeQueryAdapter owner;
    TextView subtitleView;
    TextView titleView;

    ClaimServeQueryViewHolder(ClaimServeQueryAdapter owner)
    {
        this.owner = owner;
    }
}

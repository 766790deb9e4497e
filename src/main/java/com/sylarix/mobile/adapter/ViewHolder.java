/*
 * Holds one tree row's icon and title views and is stored as the row's tag.
 */
package com.sylarix.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {

    final TreeAdapter adapter;
    ImageView iconView;
    TextView titleView;

    ViewHolder(TreeAdapter adapter) {

        this.adapter = adapter;
    }
}

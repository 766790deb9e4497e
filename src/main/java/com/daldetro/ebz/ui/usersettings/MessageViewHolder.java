/*
 * Holds the three text views and the read-state icon of one EmailMessageAdapter row, looked up
 * once when the row is inflated.
 */
package com.daldetro.ebz.ui.usersettings;

import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder {
    final EmailMessageAdapter adapter;
    TextView contentView;
    ImageView iconView;
    TextView timeView;
    TextView titleView;

    MessageViewHolder(EmailMessageAdapter adapter) {
        this.adapter = adapter;
    }
}

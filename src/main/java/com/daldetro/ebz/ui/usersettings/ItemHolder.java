/*
 * Holds the text views and layout of one BankAccountAdapter row, together with the adapter that
 * owns it.
 */
package com.daldetro.ebz.ui.usersettings;

import android.widget.RelativeLayout;
import android.widget.TextView;

class ItemHolder {
    final BankAccountAdapter adapter;
    TextView contentView;
    RelativeLayout layout;
    TextView timeView;
    TextView titleView;

    ItemHolder(BankAccountAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * Holds a checkbox and six text views of one row, tied to the SelectableItemAdapter given at
 * construction.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class DetailHolder {
    final SelectableItemAdapter owner;
    CheckBox checkBox;
    TextView titleView, nameView, callingCardView, codeView, amountView, dateView;

    DetailHolder(SelectableItemAdapter owner) {
        this.owner = owner;
    }
}

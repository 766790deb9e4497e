/*
 * Caches the title, price, icon and checkbox views of one choice row; ChoiceListAdapter stores it
 * as the row's tag for reuse.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class ChoiceHolder {
    final ChoiceListAdapter owner;
    TextView titleView, priceView;
    ImageView iconView;
    CheckBox checkBox;

    ChoiceHolder(ChoiceListAdapter owner) {
        this.owner = owner;
    }
}

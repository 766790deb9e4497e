/*
 * Caches the text views and the status icon of one ItemListAdapter row; it is stored as the row
 * view's tag so the row can be reused.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ItemHolder {
    final ItemListAdapter owner;
    TextView titleText;
    TextView detailText;
    TextView nameText;
    ImageView iconView;
    
    public ItemHolder(ItemListAdapter owner) {
        super();
        this.owner = owner;
    }
}

/*
 * Caches the five text views of one ProductListAdapter row; it is kept as the row view's tag for
 * reuse.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.widget.TextView;

public class ProductHolder {
    final ProductListAdapter owner;
    TextView titleView;
    TextView firstView;
    TextView secondView;
    TextView thirdView;
    TextView fourthView;
    
    public ProductHolder(ProductListAdapter owner) {
        this.owner = owner;
    }
}

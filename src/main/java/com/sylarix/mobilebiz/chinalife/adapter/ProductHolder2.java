/*
 * Caches the container, text views and action button of one product card. ProductAdapter stores it
 * as the row's tag so recycled rows skip view lookups.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class ProductHolder2 {
    final ProductAdapter owner;
    LinearLayout container;
    TextView titleView, firstView, secondView, thirdView, detailView, codeView, fourthView, fifthView;
    Button actionButton;

    ProductHolder2(ProductAdapter owner) {
        this.owner = owner;
    }
}

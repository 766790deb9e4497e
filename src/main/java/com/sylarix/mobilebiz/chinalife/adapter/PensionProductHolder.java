/*
 * Holds the views of one PensionProductAdapter row so the adapter can fill them without looking
 * them up again. owner links the holder back to the adapter that created it.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View holder for one PensionProductAdapter row.
 */
class PensionProductHolder {
    final PensionProductAdapter owner;
    RelativeLayout container;
    TextView titleView, firstView, secondView, thirdView, fourthView, fifthView;
    LinearLayout detailLayout;
    TextView labelView1, labelView2, labelView3, labelView4;
    TextView valueView1, valueView2, valueView3, valueView4;

    PensionProductHolder(PensionProductAdapter owner) {
        this.owner = owner;
    }
}

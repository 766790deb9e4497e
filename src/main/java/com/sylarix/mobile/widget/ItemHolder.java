/*
 * Per-row view holder that pairs an index with its label TextView.
 */
package com.sylarix.mobile.widget;

import android.widget.TextView;

class ItemHolder {

    int index;
    TextView label;

    ItemHolder() {
    }
}

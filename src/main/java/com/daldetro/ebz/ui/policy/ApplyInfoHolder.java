/*
 * Holds the fourteen TextViews of one apply-info row, together with the adapter that made it.
 */
package com.daldetro.ebz.ui.policy;

import android.widget.TextView;

/**
 * View holder for a row of the apply info adapter.
 */
class ApplyInfoHolder {
    TextView text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13, text14;
    final ApplyInfoAdapter adapter;
    ApplyInfoHolder(ApplyInfoAdapter adapter) {
        this.adapter = adapter;
    }
}

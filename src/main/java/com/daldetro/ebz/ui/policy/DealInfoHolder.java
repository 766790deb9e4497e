/*
 * Holds the TextViews of one deal-info row, together with the adapter that made it.
 */
package com.daldetro.ebz.ui.policy;

import android.widget.TextView;

/**
 * View holder for a row of the deal info adapter.
 */
class DealInfoHolder {
    TextView name, idNo, phone, address, email, postCode, remark1, remark2, status, note;
    final DealInfoAdapter adapter;
    DealInfoHolder(DealInfoAdapter adapter) {
        this.adapter = adapter;
    }
}

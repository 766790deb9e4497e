/*
 * Per-row cache of the text view, stored as the row's tag by NamedItemAdapter.
 */
package com.daldetro.ebz.ui.dialog;

import android.widget.TextView;

class NamedItemHolder
{
    TextView label;
    final NamedItemAdapter adapter;

    NamedItemHolder(NamedItemAdapter adapter)
    {
        this.adapter = adapter;
    }
}

/*
 * Forwards a click on a product card's button to the adapter's OnProductSelectListener, with the
 * row position captured when the row was bound. Nothing happens while that listener is null.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.view.View;

class ProductClickListener implements View.OnClickListener {
    private final int position;
    final ProductAdapter adapter;

    ProductClickListener(ProductAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemSelected(position);
        }
    }
}

/*
 * Picker callback that writes the chosen fund's value to fundView and its key to fundCode on the
 * query screen.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.AmountInputListener;

class TranQueryProductSelectCallback implements AmountInputListener {
    TranQueryProductSelectCallback(TranQueryClickListener listener) {
        this.owner = listener;
    }

    public void onSelected(int index, String key, String value) {
        this.owner.tranQueryScreen.fundView.setText(value);
        this.owner.tranQueryScreen.fundCode = key;
    }

    final TranQueryClickListener owner;
}

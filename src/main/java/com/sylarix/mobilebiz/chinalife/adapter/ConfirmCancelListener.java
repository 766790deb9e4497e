/*
 * When the cancel dialog is confirmed, passes the stored row position to the click handler of the
 * OrderListAdapter, reached through the owning CancelClickListener.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.view.View;

class ConfirmCancelListener implements View.OnClickListener {
    final CancelClickListener owner;
    private final int position;

    ConfirmCancelListener(CancelClickListener cancelClickListener, int i) {
        owner = cancelClickListener;
        position = i;
    }

    public void onClick(View view) {
        owner.owner.clickHandler.click(position);
    }
}

/*
 * Acts as the cancel dialog's decline action; its onClick is empty, so declining never reaches the
 * click handler.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final CancelClickListener owner;

    EmptyClickListener(CancelClickListener cancelClickListener) {
        owner = cancelClickListener;
    }

    public void onClick(View view) {
        
    }
}

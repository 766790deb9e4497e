/*
 * Cancel-button listener for the call confirmation dialog; it keeps a reference to the
 * CallClickListener that built it.
 */
package com.daldetro.ebz.ui.call;

import android.view.View;

class CallCancelListener implements View.OnClickListener{

    final CallClickListener parent;

    CallCancelListener(CallClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {

    }
}

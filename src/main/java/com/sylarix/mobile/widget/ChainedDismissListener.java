/*
 * OnDismissListener adapter that forwards each dismiss to a wrapped listener and does nothing when
 * that listener is null; the second showWebAlertDialog variant installs it.
 */
package com.sylarix.mobile.widget;

import android.content.DialogInterface;

class ChainedDismissListener implements DialogInterface.OnDismissListener {
    
    private final DialogInterface.OnDismissListener listener;

    ChainedDismissListener(DialogInterface.OnDismissListener ondismisslistener) {
        this.listener = ondismisslistener;
    }

    public void onDismiss(DialogInterface dialointerface) {
        if (this.listener != null)
            this.listener.onDismiss(dialointerface);
    }
}

/*
 * Null-tolerant OnDismissListener wrapper used by the first showWebAlertDialog variant; it passes
 * the dismissed dialog on to the wrapped listener when one exists.
 */
package com.sylarix.mobile.widget;

import android.content.DialogInterface;

class DismissWrapper implements DialogInterface.OnDismissListener {
    
    private final DialogInterface.OnDismissListener listener;

    DismissWrapper(DialogInterface.OnDismissListener ondismisslistener) {
        this.listener = ondismisslistener;
    }

    public void onDismiss(DialogInterface dialointerface) {
        if (this.listener != null)
            this.listener.onDismiss(dialointerface);
    }
}

/*
 * Adapts an OnClickListener to OnCancelListener: a cancel becomes onClick(dialog, 0), and a null
 * wrapped listener turns the cancel into a no-op.
 */
package com.sylarix.mobile.widget;

import android.content.DialogInterface;

class ClickOnCancelListener implements DialogInterface.OnCancelListener {

    private final DialogInterface.OnClickListener listener;

    ClickOnCancelListener(DialogInterface.OnClickListener onclicklistener) {
        this.listener = onclicklistener;
    }

    public void onCancel(DialogInterface dialogInterface) {
        if (this.listener != null)
            this.listener.onClick(dialogInterface, 0);
    }
}

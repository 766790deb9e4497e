/*
 * Cancel listener for showProgressDialog: forwards the cancel to the caller's listener when one
 * was given, then calls MMAppMgr.activate(false) in every case, after the caller's code.
 */
package com.sylarix.mobile.widget;

import android.content.DialogInterface;

import com.tencent.mm.sdk.MMAppMgr;

class ProgressCancelListener implements DialogInterface.OnCancelListener {

    private final DialogInterface.OnCancelListener listener;

    ProgressCancelListener(DialogInterface.OnCancelListener oncancellistener) {
        this.listener = oncancellistener;
    }

    public void onCancel(DialogInterface dialogInterface) {
        if (this.listener != null)
            this.listener.onCancel(dialogInterface);
        MMAppMgr.activate(false);
    }
}

/*
 * Button listener that calls cancel() on the dialog, so its OnCancelListener runs and the dialog
 * is dismissed.
 */
package com.sylarix.mobile.widget;

import android.content.DialogInterface;

class CancelOnClickListener implements DialogInterface.OnClickListener {

    CancelOnClickListener() {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

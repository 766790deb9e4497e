/*
 * Click handler that dismisses the dialog given at construction and does nothing when that dialog
 * is null; DialogHelper's cancel item uses it.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    private final Dialog dialog;

    CancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

/*
 * Click handler for the second option row: it reports index 1 to the ChoiceCallback, without a
 * null check, before dismissing the dialog.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.app.Dialog;
import android.view.View;

class SecondOptionClickListener implements View.OnClickListener {
    private final ChoiceCallback callback;
    private final Dialog dialog;

    SecondOptionClickListener(ChoiceCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        callback.onClick(1);
        dialog.dismiss();
    }
}

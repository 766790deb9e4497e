/*
 * Click handler for the first option row: it reports index 0 to the ChoiceCallback, without a null
 * check, and only then dismisses the dialog.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.app.Dialog;
import android.view.View;

class FirstOptionClickListener implements View.OnClickListener {
    private final ChoiceCallback callback;
    private final Dialog dialog;

    FirstOptionClickListener(ChoiceCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        callback.onClick(0);
        dialog.dismiss();
    }
}

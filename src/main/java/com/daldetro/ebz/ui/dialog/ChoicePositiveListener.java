/*
 * Positive-button handler for ChoiceDialog that dismisses first and then calls the caller's
 * positive listener.
 */
package com.daldetro.ebz.ui.dialog;

import android.view.View;

class ChoicePositiveListener implements View.OnClickListener
{
    final ChoiceDialog dialog;
    
    ChoicePositiveListener(ChoiceDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // The callback runs after dismissal and receives the dialog's positiveButton field.
        this.dialog.dismiss();
        if (this.dialog.positiveListener != null)
            this.dialog.positiveListener.onClick(this.dialog.positiveButton);
    }
}

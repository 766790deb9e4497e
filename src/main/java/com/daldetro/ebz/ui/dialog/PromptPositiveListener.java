/*
 * Positive-button handler for PromptDialog: dismiss, then call the positive listener.
 */
package com.daldetro.ebz.ui.dialog;

import android.view.View;

class PromptPositiveListener implements View.OnClickListener
{
    final PromptDialog dialog;

    PromptPositiveListener(PromptDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        // Skipped when null; otherwise the caller receives positiveButton, not v.
        if (this.dialog.positiveListener != null)
            this.dialog.positiveListener.onClick(this.dialog.positiveButton);
    }
}

/*
 * Negative-button handler for PromptDialog that closes the dialog before calling back.
 */
package com.daldetro.ebz.ui.dialog;

import android.view.View;

class PromptNegativeListener
  implements View.OnClickListener
{
    final PromptDialog dialog;

    PromptNegativeListener(PromptDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        // The caller's listener is optional and receives negativeButton rather than v.
        if (this.dialog.negativeListener != null)
            this.dialog.negativeListener.onClick(this.dialog.negativeButton);
    }
}

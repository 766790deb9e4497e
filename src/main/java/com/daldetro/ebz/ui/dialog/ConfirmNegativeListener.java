/*
 * Negative-button handler for ConfirmDialog; closing comes before the callback.
 */
package com.daldetro.ebz.ui.dialog;

import android.view.View;

class ConfirmNegativeListener implements View.OnClickListener
{
    
    final ConfirmDialog dialog;

    ConfirmNegativeListener(ConfirmDialog dialogPram)
    {
    	dialog = dialogPram;
    }

    public void onClick(View v)
    {
    	dialog.dismiss();
        // With no negative listener the tap only closes the dialog; otherwise the listener gets
        // the dialog's negativeButton.
        if (dialog.negativeListener != null)
        {
        	dialog.negativeListener.onClick(dialog.negativeButton);
        }
    }
}

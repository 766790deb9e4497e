/*
 * Positive-button handler for ConfirmDialog: dismiss, then notify.
 */
package com.daldetro.ebz.ui.dialog;

import android.view.View;

class ConfirmPositiveListener implements View.OnClickListener {
	
	final ConfirmDialog dialog;

	ConfirmPositiveListener(ConfirmDialog dialogP) {
		dialog = dialogP;
	}

	public void onClick(View v) {
		dialog.dismiss();
		// Skipped when null; the caller is handed positiveButton, not v.
		if (dialog.positiveListener != null) {
			dialog.positiveListener.onClick(dialog.positiveButton);
		}
	}
	
}

/*
 * Negative-button handler for ChoiceDialog that closes the dialog, then notifies the caller.
 */
package com.daldetro.ebz.ui.dialog;

import android.view.View;

class ChoiceNegativeListener implements View.OnClickListener {
	
	final ChoiceDialog dialog;	
	
	ChoiceNegativeListener(ChoiceDialog daialog) {
		this.dialog = daialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
		// A null negative listener makes the click only dismiss.
		if (dialog.negativeListener != null)
			dialog.negativeListener.onClick(this.dialog.negativeButton);
	}
	
}

/*
 * Cancel button action: clears running so TickRunnable's loop ends, marks the dialog cancelled for
 * isCancelled, and dismisses it.
 */
package com.daldetro.ebz.ui.dialog;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {
	final ProgressDialog2 dialog;

	CancelClickListener2(ProgressDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.running = false;
		dialog.cancelled = true;
		dialog.dismiss();
	}
}

/*
 * Cancel-button handler for the service-hotline dialog built in PensionLoginClickListener. On tap
 * it asks the stored HotlineDialogBuilder for its dialog and cancels it.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobilebiz.chinalife.widget.HotlineDialogBuilder;

class CancelDialogListener implements View.OnClickListener {
	
	final PensionLoginClickListener parent;
	
	private final HotlineDialogBuilder dialog;

	CancelDialogListener(PensionLoginClickListener parent,HotlineDialogBuilder dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.create().cancel();
	}
}

/*
 * Cancel-button handler for the hotline dialog; it keeps the builder, calls create() on it again
 * and cancels the dialog that call returns.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobilebiz.chinalife.widget.HotlineDialogBuilder;

class DialogCancelClickListener implements View.OnClickListener {

	final ServiceHotlineClickListener parent;
	private final HotlineDialogBuilder dialog;

	DialogCancelClickListener(ServiceHotlineClickListener parent, HotlineDialogBuilder dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		dialog.create().cancel();
	}
}

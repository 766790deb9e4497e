/*
 * Cancel button handler for the hotline dialog built in PolicyServiceItemClickListener. On click
 * it calls create() on the stored builder and cancels the dialog that call returns.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobilebiz.chinalife.widget.HotlineDialogBuilder;

class CancelDialogClickListener implements View.OnClickListener {
	private final HotlineDialogBuilder dialog;
	final PolicyServiceItemClickListener listener;

	CancelDialogClickListener(PolicyServiceItemClickListener listener, HotlineDialogBuilder dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.create().cancel();
	}
}

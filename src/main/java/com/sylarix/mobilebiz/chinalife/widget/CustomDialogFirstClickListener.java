/*
 * Handles clicks on the positive button. It dismisses the dialog first, then calls the builder's
 * positiveListener, if set, passing the dialog's button rather than the clicked view.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.view.View;
import android.widget.Button;

class CustomDialogFirstClickListener implements View.OnClickListener {

	private final CustomDialog dialog;
	final CustomDialogBuilder builder;
	private final Button button;

	CustomDialogFirstClickListener(final CustomDialogBuilder customDialogBuilder, CustomDialog dialog, Button button) {
		this.builder = customDialogBuilder;
		this.dialog = dialog;
		this.button = button;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		if (builder.positiveListener != null) {
			builder.positiveListener.onClick(button);
		}
	}

}

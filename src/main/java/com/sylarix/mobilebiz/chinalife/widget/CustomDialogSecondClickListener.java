/*
 * Handles clicks on the negative button. It dismisses the dialog before calling the builder's
 * negativeListener, if set, and passes the stored button rather than the clicked view.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.view.View;
import android.widget.Button;

class CustomDialogSecondClickListener implements View.OnClickListener {

	private final CustomDialog dialog;
	final CustomDialogBuilder builder;
	private final Button button;

	CustomDialogSecondClickListener(final CustomDialogBuilder customDialogBuilder, CustomDialog dialog, Button button) {
		this.builder = customDialogBuilder;
		this.dialog = dialog;
		this.button = button;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		 
		if (builder.negativeListener != null) {
			builder.negativeListener.onClick(button);
		}

	}

}

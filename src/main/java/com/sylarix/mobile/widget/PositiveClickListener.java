/*
 * Turns a click on the dialog's custom positive button into a DialogInterface callback with
 * BUTTON_POSITIVE.
 */
package com.sylarix.mobile.widget;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements View.OnClickListener {
	final MessageDialog dialog;
	private final DialogInterface.OnClickListener listener;

	PositiveClickListener(MessageDialog dialog, DialogInterface.OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// A null listener just dismisses; otherwise the callback runs before dismiss.
		if (listener != null)
			listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
		dialog.dismiss();
	}
}

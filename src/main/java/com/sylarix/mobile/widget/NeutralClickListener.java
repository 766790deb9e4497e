/*
 * Turns a click on the dialog's custom neutral button into a DialogInterface callback with
 * BUTTON_NEUTRAL.
 */
package com.sylarix.mobile.widget;

import android.content.DialogInterface;
import android.view.View;

class NeutralClickListener implements View.OnClickListener {
	final MessageDialog dialog;
	private final DialogInterface.OnClickListener listener;

	NeutralClickListener(MessageDialog dialog, DialogInterface.OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// A null listener just dismisses; otherwise the callback runs before dismiss.
		if (listener != null)
			listener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
		dialog.dismiss();
	}


}

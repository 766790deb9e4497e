/*
 * Dialog button listener for PensionLogin with an empty handler, so pressing the button just lets
 * the dialog close by default.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;

class BindPasswordNoOpDialogListener implements DialogInterface.OnClickListener {
	final PensionLogin login;

	BindPasswordNoOpDialogListener(PensionLogin login) {
		this.login = login;
	}

	public void onClick(DialogInterface dialog, int which) {
		// No operation here, just close
	}
}

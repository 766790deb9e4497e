/*
 * Dialog button callback bound to an AccidentActivation screen; its onClick body is empty, so a
 * button press runs no code from this class.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;

class AccidentActivationDialogListener implements DialogInterface.OnClickListener {

	final AccidentActivation activation;
	
	AccidentActivationDialogListener(AccidentActivation activation) {
		this.activation = activation;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
	}

}

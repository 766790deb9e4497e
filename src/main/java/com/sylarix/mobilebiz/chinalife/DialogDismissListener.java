/*
 * Dialog button callback tied to AnnuityEStep1; its onClick body is empty, so a press runs no code
 * here.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

	final AnnuityEStep1 annuityStep1;

	DialogDismissListener(AnnuityEStep1 annuityStep1) {
		this.annuityStep1 = annuityStep1;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
	}

}

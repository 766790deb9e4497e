/*
 * OK-button listener that cancels the dialog, firing its OnCancelListener, not just dismissing it.
 */
package com.sylarix.mobile.widget;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	CancelClickListener() {
	}

	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.cancel();
	}
}

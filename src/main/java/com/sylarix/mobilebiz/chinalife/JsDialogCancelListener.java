/*
 * Resolves a page's JavaScript dialog as cancelled when the dialog itself is cancelled, for
 * example by Back or a touch outside it.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * JavaScript dialog - user cancelled the dialog
 */
class JsDialogCancelListener implements DialogInterface.OnCancelListener
{
	final FundDetailChromeClient owner;
	private final JsResult result;
	
	JsDialogCancelListener(FundDetailChromeClient owner, final JsResult result) {
	    this.owner = owner;
		this.result = result;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Resolving here keeps the page script from waiting on a dialog that is already gone.
		result.cancel();
	}	
}

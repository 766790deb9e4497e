/*
 * Cancel-button handler for a page's JavaScript alert dialog, holding the pending result of that
 * alert.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * JavaScript dialog - user clicked the cancel button
 */
class JsAlertCancelClick implements DialogInterface.OnClickListener
{
	final FundDetailChromeClient owner;
	private final JsResult result;
	
	JsAlertCancelClick(FundDetailChromeClient owner, final JsResult result) {
	    this.owner = owner;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Cancelling the JsResult lets the WebView resume the page script, which stays blocked
		// until the result is resolved.
		result.cancel();
	}
}

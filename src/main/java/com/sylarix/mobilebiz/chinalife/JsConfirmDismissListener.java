/*
 * Runs when a JavaScript confirm dialog is cancelled instead of answered by a button. It cancels
 * the held JsResult, so the page receives the same answer as tapping Cancel.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmDismissListener implements DialogInterface.OnCancelListener {

	final DetailChromeClient chromeClient;
	private final JsResult result;

	JsConfirmDismissListener(final DetailChromeClient chromeClient, final JsResult result) {
		this.chromeClient = chromeClient;
		this.result = result;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		result.cancel();
	}
}

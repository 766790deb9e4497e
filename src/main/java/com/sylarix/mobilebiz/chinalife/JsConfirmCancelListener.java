/*
 * Cancel button of a JavaScript confirm dialog. It cancels the held JsResult, so the page's
 * confirm() call returns false.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmCancelListener implements DialogInterface.OnClickListener {

	final DetailChromeClient chromeClient;
	private final JsResult result;

	JsConfirmCancelListener(final DetailChromeClient chromeClient, final JsResult result) {
		this.chromeClient = chromeClient;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.cancel();
	}
}

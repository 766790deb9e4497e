/*
 * OK button of a JavaScript confirm dialog. It confirms the held JsResult, so the page's confirm()
 * call returns true.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmOkListener implements DialogInterface.OnClickListener {

	final DetailChromeClient chromeClient;
	private final JsResult result;

	JsConfirmOkListener( final DetailChromeClient chromeClient, final JsResult result) {
		this.chromeClient = chromeClient;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
}

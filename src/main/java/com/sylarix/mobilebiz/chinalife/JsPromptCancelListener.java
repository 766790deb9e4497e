/*
 * Cancel button of a JavaScript prompt dialog. It cancels the held JsPromptResult, so the page's
 * prompt() call receives null instead of text.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

class JsPromptCancelListener implements DialogInterface.OnClickListener {
	final DetailChromeClient chromeClient;
	private final JsPromptResult result;

	JsPromptCancelListener(final DetailChromeClient chromeClient, final JsPromptResult result) {
		this.chromeClient = chromeClient;

		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.cancel();
	}
}

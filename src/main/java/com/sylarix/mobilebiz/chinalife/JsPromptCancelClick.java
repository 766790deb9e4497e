/*
 * Cancel-button handler for a page's JavaScript prompt, holding that prompt's pending result.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

/**
 * JavaScript prompt - user clicked the cancel button
 */
class JsPromptCancelClick implements DialogInterface.OnClickListener {
	final FundDetailChromeClient owner;
	private final JsPromptResult result;
	
	JsPromptCancelClick(FundDetailChromeClient owner, final JsPromptResult result) {
	    this.owner = owner;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// A cancelled prompt result makes the page's prompt call return null instead of text.
		result.cancel();
	}
}

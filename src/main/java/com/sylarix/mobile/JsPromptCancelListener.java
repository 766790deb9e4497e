/*
 * Click handler for the cancel button of a JavaScript prompt dialog; it cancels the stored
 * JsPromptResult, so the page's prompt() call gets no text.
 */
package com.sylarix.mobile;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

/**
 * PromptCancelListener
 * 
 * @description Click JS inputbox cancel button
 */
class JsPromptCancelListener implements DialogInterface.OnClickListener {
	
	final WebDialogChromeClient	 outer;
	/**
	 * JS prompt result
	 */
	private final JsPromptResult	result;
	
	JsPromptCancelListener(WebDialogChromeClient wdcc, JsPromptResult result) {
		this.outer = wdcc;
		this.result = result;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.cancel();
	}
}

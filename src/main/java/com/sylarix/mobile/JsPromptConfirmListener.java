/*
 * Click handler for the confirm button of a JavaScript prompt dialog; it passes the dialog's
 * EditText content back to the page through the stored JsPromptResult.
 */
package com.sylarix.mobile;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

/**
 * PromptConfirmListener
 * 
 * @description Click JS inputbox confirm button
 */
class JsPromptConfirmListener implements DialogInterface.OnClickListener {
	
	final WebDialogChromeClient	 outer;
	/**
	 * JS prompt result
	 */
	private final JsPromptResult	result;
	/**
	 * Prompt input field
	 */
	private final EditText			input;
	
	JsPromptConfirmListener(WebDialogChromeClient wdcc, JsPromptResult result, EditText input) {
		outer = wdcc;
		this.result = result;
		this.input = input;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The text is read when the button is clicked, so an empty field confirms with an empty
		// string.
		result.confirm(input.getText().toString());
	}
	
}

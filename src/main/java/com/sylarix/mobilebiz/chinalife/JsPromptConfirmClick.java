/*
 * Confirm-button handler for a page's JavaScript prompt that returns the text typed into the
 * dialog's input field.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

/**
 * JavaScript prompt - user clicked the confirm button
 */
class JsPromptConfirmClick implements DialogInterface.OnClickListener {
	final FundDetailChromeClient owner;
	private final JsPromptResult result;
	private final EditText input;
	
	JsPromptConfirmClick(FundDetailChromeClient owner, final JsPromptResult result, final EditText input) {
	    this.owner = owner;
		this.result = result;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The text is read at click time, so it includes every edit so far; an empty field reaches
		// the page as an empty string.
		result.confirm(input.getText().toString());
	}
}

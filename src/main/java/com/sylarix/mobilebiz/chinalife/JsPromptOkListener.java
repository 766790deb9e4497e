/*
 * OK button of a JavaScript prompt dialog. It hands the page whatever the given EditText holds
 * when the button is tapped.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

class JsPromptOkListener implements DialogInterface.OnClickListener {

	final DetailChromeClient chromeClient;
	private final JsPromptResult result;

	private final EditText editText;
	
	JsPromptOkListener(final DetailChromeClient chromeClient, final JsPromptResult result, final EditText editText) {
		this.chromeClient = chromeClient;
		this.result = result;
		this.editText = editText;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The text is read at click time, not at construction, so edits made in the dialog are
		// included. An empty field gives an empty string.
		String value = editText.getText().toString();

		result.confirm(value);
	}

	
}

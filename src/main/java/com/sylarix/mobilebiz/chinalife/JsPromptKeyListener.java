package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

/**
 * Swallows every key on the prompt dialog and logs it, so Back cannot close the dialog.
 */
class JsPromptKeyListener implements DialogInterface.OnKeyListener {
	final DetailChromeClient chromeClient;

	JsPromptKeyListener(DetailChromeClient chromeClient) {
		this.chromeClient = chromeClient;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		Log.v("onJsPrompt", "keyCode==" + keyCode + "event=" + event);
		// Returning true marks the key as consumed.
		return true;
	}
}

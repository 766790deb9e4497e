package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

/**
 * Swallows the Back key on the prompt dialog and logs every key, so Back cannot close the dialog.
 */
class JsPromptKeyListener implements DialogInterface.OnKeyListener {
	final DetailChromeClient chromeClient;
	final FundDetailChromeClient owner;

	JsPromptKeyListener(DetailChromeClient chromeClient) {
		this.chromeClient = chromeClient;
		this.owner = null;
	}

	JsPromptKeyListener(FundDetailChromeClient owner) {
		this.chromeClient = null;
		this.owner = owner;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		Log.v("onJsPrompt", "keyCode==" + keyCode + "event=" + event);
		// Returning true marks the key as consumed.
		return keyCode == KeyEvent.KEYCODE_BACK;
	}
}

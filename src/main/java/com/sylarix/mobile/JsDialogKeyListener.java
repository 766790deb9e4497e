/*
 * Logs each key event a JavaScript dialog receives and returns true, so every key, back included,
 * counts as handled and the dialog skips its own key handling.
 */
package com.sylarix.mobile;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

/**
 * Key listener for JS dialogs; consumes every key event.
 */
class JsDialogKeyListener implements DialogInterface.OnKeyListener {
	
	final WebDialogChromeClient	 outer;
	
	JsDialogKeyListener(WebDialogChromeClient wdcc) {
		this.outer = wdcc;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		Log.v("onJsConfirm", "keyCode==" + keyCode + "event=" + event);
		return true;
	}
	
}

package com.sylarix.mobile;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

/**
 * Consumes the Back key on the JS prompt dialog, so Back cannot dismiss it; only its buttons close
 * it.
 */
class JsPromptKeyListener implements DialogInterface.OnKeyListener{
	final WebDialogChromeClient owner;

	JsPromptKeyListener(WebDialogChromeClient web){
		this.owner = web;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		Log.v("onJsPrompt", "keyCode==" + keyCode + "event="+ event);
		return keyCode == KeyEvent.KEYCODE_BACK;
	}
}

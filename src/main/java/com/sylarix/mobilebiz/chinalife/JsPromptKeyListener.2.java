package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

/**
 * JavaScript prompt dialog - consumes every key event while it is shown.
 */
class JsPromptKeyListener implements DialogInterface.OnKeyListener
{
	final FundDetailChromeClient owner;
	
	JsPromptKeyListener(FundDetailChromeClient owner) {
	    this.owner = owner;
	}

	/**
	 * Returning true swallows every key, Back included, so only the dialog buttons can settle the
	 * prompt.
	 */
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Log.v("onJsPrompt", "keyCode==" + keyCode + "event="+event);
        return true;
    }	
}

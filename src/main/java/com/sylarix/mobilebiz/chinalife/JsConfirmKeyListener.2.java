package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

/**
 * JavaScript confirm dialog - consumes every key event while it is shown.
 */
class JsConfirmKeyListener implements DialogInterface.OnKeyListener
{
	final FundDetailChromeClient owner;
	
	JsConfirmKeyListener(FundDetailChromeClient owner) {
	    this.owner = owner;
	}
	/**
	 * Returning true consumes every key, including Back, so the dialog closes only through its
	 * buttons.
	 */
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Log.v("onJsConfirm", "keyCode==" + keyCode + "event="+event);
        return true;
    }	
}

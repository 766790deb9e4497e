/*
 * Logs each key sent to the JavaScript alert dialog and consumes it, so together with
 * setCancelable(false) only the OK button closes the dialog.
 */
package com.sylarix.mobile;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

class JsAlertKeyListener implements DialogInterface.OnKeyListener{
	final WebDialogChromeClient owner;

	JsAlertKeyListener(WebDialogChromeClient web){
		this.owner = web;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		Log.v("onJsAlert","keyCode==" + keyCode + "event="+ event);
		return true;
	}
}

/*
 * Key listener for the JavaScript alert dialog. It logs each key code and event, then returns true
 * so that every key, the back key included, is consumed.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

class AlertKeyListener implements DialogInterface.OnKeyListener {

	final DetailChromeClient chromeClient;

	AlertKeyListener(DetailChromeClient chromeClient) {
		this.chromeClient = chromeClient;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		Log.v("onJsAlert", "keyCode==" + keyCode + "event=" + event);
		return true;
	}
}

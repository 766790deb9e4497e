/*
 * Key listener for a page's confirm dialog that logs each key and consumes it. Each constructor
 * sets one of the two owner fields and leaves the other null.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

class JsConfirmKeyListener implements DialogInterface.OnKeyListener {

	final DetailChromeClient chromeClient;
	final FundDetailChromeClient owner;

	JsConfirmKeyListener(DetailChromeClient chromeClient) {
		this.chromeClient = chromeClient;
		this.owner = null;
	}

	JsConfirmKeyListener(FundDetailChromeClient owner) {
		this.chromeClient = null;
		this.owner = owner;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

		Log.v("onJsConfirm", "keyCode==" + keyCode + "event=" + event);

		// Returning true marks every key as handled, Back included, so no key press can close the
		// dialog.
		return true;

	}

}

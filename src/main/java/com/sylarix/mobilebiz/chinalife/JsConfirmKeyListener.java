package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

/**
 * Swallows every key on the confirm dialog and logs it, so Back cannot close the dialog.
 */
class JsConfirmKeyListener implements DialogInterface.OnKeyListener {

	final DetailChromeClient chromeClient;

	JsConfirmKeyListener(DetailChromeClient chromeClient) {
		this.chromeClient = chromeClient;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

		Log.v("onJsConfirm", "keyCode==" + keyCode + "event=" + event);

		// Returning true marks the key as consumed.
		return true;

	}

}

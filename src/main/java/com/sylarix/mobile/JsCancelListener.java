/*
 * Cancels the pending JavaScript confirm when its dialog is cancelled instead of answered by a
 * button, so the page's confirm call returns false.
 */
package com.sylarix.mobile;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsCancelListener implements DialogInterface.OnCancelListener{
	final WebDialogChromeClient owner;
	private final JsResult result;

	JsCancelListener(WebDialogChromeClient web, JsResult result){
		this.owner = web;
		this.result = result;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		this.result.cancel();
	}
}

/*
 * Answers the cancel button of a JavaScript confirm dialog by cancelling its JsResult, which makes
 * the page's confirm call return false.
 */
package com.sylarix.mobile;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmCancelListener implements DialogInterface.OnClickListener{
	final WebDialogChromeClient owner;
	private final JsResult result;

	JsConfirmCancelListener(WebDialogChromeClient web, JsResult result){
		this.owner = web;
		this.result = result;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.result.cancel();
	}
}

/*
 * Answers the OK button of a JavaScript confirm dialog by confirming its JsResult, which makes the
 * page's confirm call return true.
 */
package com.sylarix.mobile;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmOkListener implements DialogInterface.OnClickListener{
	final WebDialogChromeClient owner;
	private final JsResult result;

	JsConfirmOkListener(WebDialogChromeClient web, JsResult result){
		this.owner = web;
		this.result = result;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.result.confirm();
	}
}

/*
 * Positive-button listener for the onJsConfirm dialog. Confirming the held JsResult makes the
 * page's confirm() return true, while the 取消 and cancel paths cancel the result instead.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmPositiveListener implements DialogInterface.OnClickListener {

    private final JsResult result;
    final FundDetailChromeClient client;

    JsConfirmPositiveListener(FundDetailChromeClient client, JsResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}

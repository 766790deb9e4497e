/*
 * Key listener for the onJsAlert dialog in FundDetailChromeClient. It logs each key and returns
 * true, consuming every key, so back cannot close the dialog.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

class JsAlertKeyListener implements DialogInterface.OnKeyListener {

    final FundDetailChromeClient client;

    JsAlertKeyListener(FundDetailChromeClient client) {
        this.client = client;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Log.v("onJsAlert", "keyCode==" + keyCode + "event=" + event);
        return true;
    }
}

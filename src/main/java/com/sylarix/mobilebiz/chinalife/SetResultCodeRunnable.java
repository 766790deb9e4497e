/*
 * Returns the page's result code to FundDetail's caller in the resultCode extra, with
 * R.string.app_cancel as the result code, then finishes the activity.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;

class SetResultCodeRunnable implements Runnable {

    final FundDetailResultBridge bridge;
    private final String resultCode;

    SetResultCodeRunnable(FundDetailResultBridge bridge, String resultCode) {
        this.bridge = bridge;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.putExtra("resultCode", resultCode);
        bridge.detail.setResult(R.string.app_cancel, intent);
        bridge.detail.finish();
    }
}

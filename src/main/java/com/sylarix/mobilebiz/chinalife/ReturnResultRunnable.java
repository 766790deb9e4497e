/*
 * Hands a trade outcome back to FundDetail's caller. The response code and trade number from
 * JavaScript go into the result intent, R.string.app_cancel is passed as the result code, and the
 * activity then finishes.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;

class ReturnResultRunnable implements Runnable {

    private final String responseCode;
    private final String outTradeNo;
    final FundDetailJsBridge bridge;

    ReturnResultRunnable(FundDetailJsBridge bridge, String responseCode, String outTradeNo) {
        this.bridge = bridge;
        this.responseCode = responseCode;
        this.outTradeNo = outTradeNo;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.putExtra("responseCode", responseCode);
        intent.putExtra("outTradeNo", outTradeNo);
        bridge.detail.setResult(R.string.app_cancel, intent);
        bridge.detail.finish();
    }
}

/*
 * Finishes the bridge's FundDetail activity when FundDetailJsBridge.clickOnAndroid posts it to the
 * main looper.
 */
package com.sylarix.mobilebiz.chinalife;

class FinishActivityRunnable2 implements Runnable {

    final FundDetailJsBridge bridge;

    FinishActivityRunnable2(FundDetailJsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.detail.finish();
    }
}

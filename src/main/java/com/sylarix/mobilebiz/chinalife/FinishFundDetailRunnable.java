/*
 * Finishes the bridge's FundDetail activity when FundDetailResultBridge.clickOnAndroid posts it to
 * a Handler.
 */
package com.sylarix.mobilebiz.chinalife;

class FinishFundDetailRunnable implements Runnable {

    final FundDetailResultBridge bridge;

    FinishFundDetailRunnable(FundDetailResultBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.detail.finish();
    }
}

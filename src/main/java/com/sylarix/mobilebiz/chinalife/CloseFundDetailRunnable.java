/*
 * Finishes the bridge's FundDetail activity once FundDetailCloseBridge posts it to the main
 * looper.
 */
package com.sylarix.mobilebiz.chinalife;

class CloseFundDetailRunnable implements Runnable {

    final FundDetailCloseBridge bridge;

    CloseFundDetailRunnable(FundDetailCloseBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.detail.finish();
    }
}

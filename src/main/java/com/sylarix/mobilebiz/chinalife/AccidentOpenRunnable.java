/*
 * Runs on the UI thread once FundDetailJsBridge posts it, and opens an insurance entry activity
 * chosen by the page code. Any code other than FC002 and SX008 starts nothing.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;

class AccidentOpenRunnable implements Runnable {

    private final String page;
    final FundDetailJsBridge bridge;

    AccidentOpenRunnable(FundDetailJsBridge bridge, String page) {
        this.bridge = bridge;
        this.page = page;
    }

    @Override
    public void run() {
        if ("FC002".equals(page)) {
            Intent intent = new Intent(bridge.detail, AccidentStep1New.class);
            intent.putExtra("homeindexs", 9);
            intent.putExtra("Index", 9);
            bridge.detail.startActivity(intent);
        } else if ("SX008".equals(page)) {
            Intent intent = new Intent(bridge.detail, AccidentStep1.class);

            // AccidentStep1 receives Index 7 together with an empty Clerkid extra.
            intent.putExtra("Index", 7);
            intent.putExtra("Clerkid", "");

            bridge.detail.startActivity(intent);
        }
    }
}

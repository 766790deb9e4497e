/*
 * Posted by FundDetailJsBridge to leave FundDetail for the home or login screen. "launcher" goes
 * through InsureFlowHelper, "login" reopens LauncherTabHostActivity with CLEAR_TOP and index 2,
 * and any other target is ignored.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;

class LauncherNavigateRunnable implements Runnable {

    private final String target;
    final FundDetailJsBridge bridge;

    LauncherNavigateRunnable(FundDetailJsBridge bridge, String target) {
        this.bridge = bridge;
        this.target = target;
    }

    @Override
    public void run() {
        if ("launcher".equals(target)) {
            InsureFlowHelper.openLauncherClearTop(bridge.detail);
        } else if ("login".equals(target)) {
            Intent intent = new Intent(bridge.detail, LauncherTabHostActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            //跳转到登录界面
            intent.putExtra("index",2);
            bridge.detail.startActivity(intent);
        }
    }
}

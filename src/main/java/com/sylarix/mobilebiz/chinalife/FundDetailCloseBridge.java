/*
 * clickOnAndroid posts CloseFundDetailRunnable to the main looper, so FundDetail finishes on the
 * UI thread whichever thread makes the call.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Handler;
import android.os.Looper;

class FundDetailCloseBridge {

    final FundDetail detail;

    FundDetailCloseBridge(FundDetail detail) {
        this.detail = detail;
    }

    /**
     * 关闭基金页面
     */
    public void clickOnAndroid() {
        new Handler(Looper.getMainLooper()).post(new CloseFundDetailRunnable(this));
    }
}

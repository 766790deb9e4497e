/*
 * Bridge methods for FundDetail that either finish it or return a result code. Both post their
 * runnables with new Handler(), which binds to the looper of the calling thread.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Handler;

class FundDetailResultBridge {

    final FundDetail detail;

    FundDetailResultBridge(FundDetail detail) {
        this.detail = detail;
    }

    /**
     * 关闭当前页面
     */
    public void clickOnAndroid() {

        new Handler().post(new FinishFundDetailRunnable(this));
    }

    /**
     * 返回交易结果
     */
    public void kqClickOnAndroid(String resultCode) {
        new Handler().post(new SetResultCodeRunnable(this, resultCode));
    }
}

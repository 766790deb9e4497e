package com.sylarix.mobilebiz.chinalife;

import android.os.Handler;
import android.os.Looper;

/**
 * Methods called from page script run off the UI thread, so each posts its work to a Handler.
 */
class FundDetailJsBridge {

    final FundDetail detail;

    FundDetailJsBridge(FundDetail detail) {
        this.detail = detail;
    }

    /**
     * 关闭当前页面
     */
    public void clickOnAndroid() {
        // The Handler is bound to the main looper, so the runnable runs on the UI thread.
        new Handler(Looper.getMainLooper()).post(new FinishActivityRunnable2(this));
    }

    /**
     * 跳转到首页或登录页
     */
    public void yztClickApppageOnAndroid(String page) {
        new Handler(Looper.getMainLooper()).post(new LauncherNavigateRunnable(this, page));
    }

    /**
     * 打开对应产品的投保页面
     */
    public void yztClickProductOnAndroid(String page) {

        // Only the page codes AccidentOpenRunnable knows start anything; others are ignored.
        new Handler(Looper.getMainLooper()).post(new AccidentOpenRunnable(this, page));
    }

    /**
     * 返回交易结果
     */
    public void goAndroid(String responseCode, String outTradeNo) {
        new Handler(Looper.getMainLooper()).post(new ReturnResultRunnable(this, responseCode, outTradeNo));
    }
}

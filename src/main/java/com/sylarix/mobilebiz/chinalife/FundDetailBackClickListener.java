/*
 * Back-button handler for FundDetail. It steps the WebView back through its history when it can,
 * and finishes the activity once there is nothing left to go back to.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

//返回按钮监听
class FundDetailBackClickListener implements View.OnClickListener {

    final FundDetail detail;

    FundDetailBackClickListener(FundDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        //web控制导航
        if (detail.webView.canGoBack()) {
            detail.webView.goBack();
            detail.rightButton2.setVisibility(View.VISIBLE);
        } else {
            detail.finish();
        }
    }

}

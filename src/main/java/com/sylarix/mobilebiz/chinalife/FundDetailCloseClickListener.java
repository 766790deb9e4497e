/*
 * Close-button handler that finishes FundDetail at once, without first walking back through
 * WebView history as the back handler does.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

//关闭按钮监听
class FundDetailCloseClickListener implements View.OnClickListener {

    final FundDetail detail;

    FundDetailCloseClickListener(FundDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        //结束页面
        detail.finish();
    }

}

/*
 * Opens the product agreement page in BaseWebViewActivity when clicked, passing the purchase
 * screen's riskUrl, a fixed title and a flag for the left button.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

import com.sylarix.mobile.BaseWebViewActivity;

/**
 * 协议点击事件
 */
class BuyAgreementListener implements android.view.View.OnClickListener {
    /**
     * Supplies riskUrl and the context for the web view.
     */
    final PensionFinaceBuy buy;

    BuyAgreementListener(PensionFinaceBuy pensionFinaceBuy) {
        buy = pensionFinaceBuy;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(buy, BaseWebViewActivity.class);
        // riskUrl is read at click time, so it must already be set on the purchase screen, and a
        // later change is picked up by the next click.
        intent.putExtra("url", buy.riskUrl);
        intent.putExtra("title", "产品的受托管理合同、投资说明书、风险提示函和产品招募说明书");
        intent.putExtra("showLeftButton", true);
        buy.startActivity(intent);
    }
}

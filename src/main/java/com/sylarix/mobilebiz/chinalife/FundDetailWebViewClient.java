/*
 * Keeps FundDetail navigation inside its WebView. Each intercepted link shows the shared loading
 * dialog, is pushed onto detail.history and is loaded in place. A load error reveals kqPanel.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylarix.mobile.widget.LoadingDialog;

class FundDetailWebViewClient extends WebViewClient {

    final FundDetail detail;

    FundDetailWebViewClient(FundDetail detail) {
        this.detail = detail;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (detail.loadingDialog == null) {
            detail.loadingDialog = LoadingDialog.show(detail);
        }
        detail.history.push(url);
        view.loadUrl(url);//在网页跳转的时候被执行
        // Returning true stops the WebView from handling the URL itself, since it was already
        // loaded above.
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        detail.kqPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }
}

package com.daldetro.ebz.ui.policy.charge;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BorrowTrialWebViewClient extends WebViewClient {

    final PolicyBorrowTrialActivity activity;

    BorrowTrialWebViewClient(PolicyBorrowTrialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
        System.out.println("加载报错？？**" + error.toString());
        // Cancelling the handler stops the load instead of proceeding past the certificate error.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        System.out.println("*****************url" + url.toString());
        // The page uses this custom address to return to the native screen. The activity finishes,
        // and the call still returns the base class result.
        if (url.equals("back://backToNative")) {
            activity.finish();
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}

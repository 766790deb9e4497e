/*
 * Loads every link the page opens in the same WebView instead of handing it to another app.
 */
package com.daldetro.ebz.ui.policy.change;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 短期险自动续保网页：页面内的链接仍在本界面打开
 */
class PolicyShortRenewWebViewClient extends WebViewClient {
    final PolicyShortRenewActivity activity;

    PolicyShortRenewWebViewClient(PolicyShortRenewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loads the URL in this view, then returns false, which also leaves the load to the
        // WebView rather than the system.
        view.loadUrl(url);
        return false;
    }
}

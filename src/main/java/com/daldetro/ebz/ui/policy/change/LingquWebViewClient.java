/*
 * Overrides nothing, so the page's links load inside the same WebView with default handling.
 */
package com.daldetro.ebz.ui.policy.change;

import android.webkit.WebViewClient;

/**
 * 万能部分领取的网页客户端
 */
class LingquWebViewClient extends WebViewClient {
    final PolicyWannengBufenLingquActivity activity;

    LingquWebViewClient(PolicyWannengBufenLingquActivity activity) {
        this.activity = activity;
    }
}

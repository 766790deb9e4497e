/*
 * Overrides nothing, so links clicked in the page load in the same WebView with default handling.
 */
package com.daldetro.ebz.ui.policy.change;

import android.webkit.WebViewClient;

/**
 * 保单红利查询（载入证书页）的网页客户端
 */
class CertLoadWebViewClient extends WebViewClient {
    final PolicyHongliQueryActivity activity;

    CertLoadWebViewClient(PolicyHongliQueryActivity activity) {
        this.activity = activity;
    }
}

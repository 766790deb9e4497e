/*
 * Overrides nothing, so link clicks load inside the same WebView with default handling.
 */
package com.daldetro.ebz.ui.policy.change;

import android.webkit.WebViewClient;

/**
 * 红利历次分配记录的网页客户端
 */
class HistoryWebViewClient extends WebViewClient {
    final PolicyHongliHistoryActivity activity;

    HistoryWebViewClient(PolicyHongliHistoryActivity activity) {
        this.activity = activity;
    }
}

/*
 * Overrides nothing, so the page's links load inside the same WebView with default handling.
 */
package com.daldetro.ebz.ui.policy.change;

import android.webkit.WebViewClient;

/**
 * 分红设置通知书的网页客户端
 */
class NoticeWebViewClient extends WebViewClient {
    final PolicyHongliTongzhishuActivity activity;

    NoticeWebViewClient(PolicyHongliTongzhishuActivity activity) {
        this.activity = activity;
    }
}

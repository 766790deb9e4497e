/*
 * WebViewClient that keeps its PolicyWannengQueryActivity and overrides no callbacks, so pages
 * load with default handling.
 */
package com.daldetro.ebz.ui.policy.change;

import android.webkit.WebViewClient;

/**
 * 万能账户查询的网页客户端
 */
class QueryWebViewClient extends WebViewClient {
    final PolicyWannengQueryActivity activity;

    QueryWebViewClient(PolicyWannengQueryActivity activity) {
        this.activity = activity;
    }
}

/*
 * Keeps link navigation inside the hosting WebView by loading each requested URL in that same
 * view.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 红利提示WebViewClient
 */
class HongliTipWebViewClient extends WebViewClient {
    /**
     * 所属页面
     */
    final HonglitipAcitvity activity;

    /**
     * 构造函数
     */
    HongliTipWebViewClient(HonglitipAcitvity activity) {
        this.activity = activity;
    }

    /**
     * 在当前WebView中加载链接
     *
     * @return 总是返回true
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells the WebView that the URL was handled here, so its default loading
        // is skipped.
        return true;
    }
}

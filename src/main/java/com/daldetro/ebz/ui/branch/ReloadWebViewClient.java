/*
 * Handles each requested URL itself by calling loadUrl on the same view and returning true, which
 * marks the navigation as consumed.
 */
package com.daldetro.ebz.ui.branch;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 分公司应用网页：页内链接仍在本 WebView 中打开。
 */
class ReloadWebViewClient extends WebViewClient {
	final FengongsiApplicationActivity activity;

	ReloadWebViewClient(FengongsiApplicationActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}

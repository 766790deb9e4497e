/*
 * Keeps navigation inside the WebView by loading each requested URL itself and returning true. Any
 * load that hits an SSL certificate error is cancelled rather than continued.
 */
package com.daldetro.ebz.ui.welcome;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class MoreWebViewClient extends WebViewClient {
	 final MoreAcitvity activity;

	MoreWebViewClient(MoreAcitvity activity) {
		this.activity = activity;
	}
	
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		handler.cancel();// 证书无效时不继续加载
	}

	public boolean shouldOverrideUrlLoading(WebView view,
			String url) {
		view.loadUrl(url);
		return true;
	}
	
}

/*
 * Loads every clicked link inside the same WebView. It shows a loading dialog if none is open and
 * records each URL on urlHistory.
 */
package com.sylarix.mobilebiz.chinalife;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylarix.mobile.widget.LoadingDialog;

class DetailWebViewClient extends WebViewClient {

	final MessageCenterDetail detail;

	DetailWebViewClient(MessageCenterDetail detail) {
		this.detail = detail;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (detail.loadingDialog == null) {
			detail.loadingDialog = LoadingDialog.show(detail);

		}
		// The URL is pushed before loading, so the newest URL is on top of the stack.
		detail.urlHistory.push(url);
		view.loadUrl(url);
		return true;
	}
}

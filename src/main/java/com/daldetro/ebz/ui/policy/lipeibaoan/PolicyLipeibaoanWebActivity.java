/*
 * Shows the claims page from the server in a WebView: the layout is set, JavaScript is enabled, a
 * plain WebViewClient is attached and the page under the base URL is loaded.
 */
package com.daldetro.ebz.ui.policy.lipeibaoan;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.ServerUrls;
import com.daldetro.ebz.common.ui.SuperActivity;

/**
 * 理赔服务网页：在 WebView 中打开理赔宝页面。
 */
public class PolicyLipeibaoanWebActivity extends SuperActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.policy_wanneng_web);
		super.onCreate(savedInstanceState);
		WebView webView = (WebView) findViewById(R.id.web);
		webView.getSettings().setJavaScriptEnabled(true);
		// A default WebViewClient keeps link navigation inside this WebView instead of handing it
		// to a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(ServerUrls.getBaseUrl() + "mobile/claim/lipeibaoan.html");
	}
}

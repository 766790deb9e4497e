/*
 * Shows the help page from ServerUrls in a WebView with JavaScript and file access enabled.
 * MoreChromeClient and MoreWebViewClient both get this activity, so they can reach the
 * package-private ratingDialog and progressBar used for loading feedback.
 */
package com.daldetro.ebz.ui.welcome;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.ServerUrls;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.ui.dialog.RatingDialog;

public class MoreAcitvity extends SuperActivity{
	RatingDialog ratingDialog;
	ProgressBar progressBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.setContentView(R.layout.more);
		super.onCreate(savedInstanceState);
		ratingDialog = DialogUtils.createLoadingDialog(this, null);
		progressBar = (ProgressBar) findViewById(R.id.more_progress);
		WebView webView = (WebView) findViewById(R.id.more_webview);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webView.setWebChromeClient(new MoreChromeClient(this));
		webView.setWebViewClient(new MoreWebViewClient(this));
		webView.loadUrl(ServerUrls.getHelpUrl());
		
	}
}

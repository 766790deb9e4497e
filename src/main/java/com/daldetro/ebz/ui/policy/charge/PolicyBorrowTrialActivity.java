/*
 * Fetches a trial URL with PolicyTrialTask and shows it in a WebView. onCreate starts the task
 * with no parameters and hands the result to BorrowTrialUrlCallback. initWebView then loads
 * whatever is in the package-visible url field, so url must be set before initWebView is called.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.policy.task2.PolicyTrialTask;

public class PolicyBorrowTrialActivity extends SuperActivity {

	String url;
	private String[] params;
	private Context context;

	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.ui_policy_change_borrow);
		super.onCreate(savedInstanceState);
		context = this;
		loadTrialData();
	}

	private void loadTrialData() {
		PolicyTrialTask task = new PolicyTrialTask(
				new BorrowTrialUrlCallback(this), context);
		// An empty parameter array, so the task takes no input from this screen.
		params = new String[] {};
		task.execute(params);

	}

	@SuppressLint("NewApi")
	final void initWebView() {

		// The view is looked up on each call and its settings are applied before loading.
		WebView webview = (WebView) findViewById(R.id.wv);
		WebSettings wvb = webview.getSettings();
		wvb.setJavaScriptEnabled(true);// 设置webview支持javascript脚本
		wvb.setDefaultTextEncodingName("UTF-8");
		wvb.setAllowContentAccess(true);
		wvb.setPluginState(WebSettings.PluginState.ON);
		wvb.setAllowFileAccess(true);
		wvb.setAllowFileAccessFromFileURLs(false);
		wvb.setAllowUniversalAccessFromFileURLs(false);

		wvb.setAllowFileAccess(true);

		webview.setWebChromeClient(new WebChromeClient());

		// LOAD_NO_CACHE makes the page load from the network each time instead of from the cache.
		webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
		String usr_string = this.url;
		Log.e("usr_string", usr_string);
		webview.loadUrl(usr_string);
		webview.setWebViewClient(new BorrowTrialWebViewClient(this));
	}
}

/*
 * Loads a web page for one policy. onCreate reads the policy_no and branch_no extras, and
 * initViews starts a PolicyQueryTask with those two values and a PolicyWannengQueryUrlCallback.
 * loadData configures the web view and loads whatever string the url field holds at the time of
 * the call; this class never assigns url itself.
 */
package com.daldetro.ebz.ui.policy.change;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.policy.task.PolicyQueryTask;

public class PolicyWannengQueryActivity extends SuperActivity {
	/**
	 * Set to this activity in onCreate before initViews passes it to the task.
	 */
	private Context context;
	// 网络URL
	String url;
	private String policyNo, branchNo;
	private String[] queryParams;
	private void initViews() {

		// query the page url with the policy and branch numbers
		PolicyQueryTask queryTask = new PolicyQueryTask(
				new PolicyWannengQueryUrlCallback(this), context);

		// Index 0 holds the policy number and index 1 the branch number; either may be null if its
		// extra was absent.
		queryParams = new String[2];
		queryParams[0] = policyNo;
		queryParams[1] = branchNo;
		queryTask.execute(queryParams);
	}
	// 在WebView中加载获取到的URL
	@SuppressLint("NewApi")
	final void loadData() {
		// 获取webView

		WebView webView = (WebView) findViewById(R.id.web);

		// Turns JavaScript on and allows file access, while blocking file URLs from reaching other
		// files or origins. LOAD_NO_CACHE makes each load skip the cache and go to the network.
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setAllowContentAccess(true);

		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setAllowFileAccess(true);

		webSettings.setAllowFileAccessFromFileURLs(false);
		webSettings.setAllowUniversalAccessFromFileURLs(false);

		webSettings.setAllowFileAccess(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// 加载在线网站

		String usr_string = url;
		 Log.e("usr_string", usr_string);
		 webView.loadUrl(usr_string);

		webView.setWebViewClient(new QueryWebViewClient(this));


	}
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		setContentView(R.layout.policy_wanneng_web);
		super.onCreate(savedInstanceState);
		context = this;
		policyNo = getIntent().getStringExtra("policy_no");
		branchNo = getIntent().getStringExtra("branch_no");
		initViews();
	}

}

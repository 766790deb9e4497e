/*
 * Displays a remote page in a WebView with JavaScript on and file access off, after passing the
 * address through AppContext.rehost.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.ui.SuperActivity;

/**
 * 红利推荐
 */
public class HonglitipAcitvity extends SuperActivity {

	String url = "http://www.insurer.example/ocs/bonus/bonusWetcher/bonus/index.html";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.mian_honglitip);
		super.onCreate(savedInstanceState);

		WebView wb = (WebView) findViewById(R.id.webv);
		WebSettings webSettings = wb.getSettings();
		webSettings.setJavaScriptEnabled(true);// 表示该网页可以执行js脚本
		webSettings.setAllowFileAccess(false); // 禁止访问文件
		wb.loadUrl(AppContext.rehost(url));

		// Page navigation events go to HongliTipWebViewClient, which is given this activity.
		wb.setWebViewClient(new HongliTipWebViewClient(HonglitipAcitvity.this));
	}
}

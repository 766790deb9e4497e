/*
 * Builds a WebView in code and loads the purse-opening page under the server URL, appending the
 * user's ecNo unencoded. User info must be present, or the getEcNo call throws.
 */
package com.daldetro.ebz.ui.yizhangtong;

import android.os.Bundle;
import android.webkit.WebView;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.ui.SuperActivity;

/**
 * 开通钱包：载入服务端的钱包开通网页；返回后由调用的界面询问是否开通成功
 */
public class loadYizhangTongActivity extends SuperActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		WebView webView = new WebView(this);
		setContentView(webView);
		super.onCreate(savedInstanceState);
		webView.loadUrl(AppContext.getServerUrl() + "/mobile/purse/open.html?ecNo=" + AppContext.getUserInfo().getEcNo());
	}
}

/*
 * Sets result code 7 before loading, so every exit returns 7. It then loads the URL extra with
 * outTradeNo appended as the query, so that extra must carry no query of its own.
 */
package com.daldetro.ebz.ui.yizhangtong;

import android.os.Bundle;
import android.webkit.WebView;

import com.daldetro.ebz.common.ui.SuperActivity;

/**
 * 钱包交续期保费：载入订单给出的钱包支付网页 (URL)；返回结果 7，调用的界面再向服务端查询这笔订单是否已付
 */
public class loadYizhangTongXuqiActivity extends SuperActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		WebView webView = new WebView(this);
		setContentView(webView);
		super.onCreate(savedInstanceState);
		setResult(7);
		webView.loadUrl(getIntent().getStringExtra("URL") + "?outTradeNo=" + getIntent().getStringExtra("outTradeNo"));
	}
}

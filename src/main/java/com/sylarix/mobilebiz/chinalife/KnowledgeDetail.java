/*
 * Shows lecture HTML from the launching intent in a WebView. The title-bar action with id 2 opens
 * a 显示 menu with one 字号 option; performDefaultAction offers 标准 or 大字, and loadContentToWebView
 * reloads the content at 100% or 150% text zoom.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;
import android.webkit.WebView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.widget.ActionSheet;

/**
 * 大讲堂讲座内容：网页显示，标题栏“显示”可换大字
 */
public class KnowledgeDetail extends BaseActivity {
	WebView webView;
	String content;

	/** 讲座内容载入网页，large 为 true 时大字显示 */
	void loadContentToWebView(WebView view, String html, boolean large) {
		view.getSettings().setTextZoom(large ? 150 : 100);
		// With a null base URL the page loads as about:blank, so relative links and images have no
		// base to resolve against.
		view.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
	}

	/** 选择字号 */
	void performDefaultAction() {
		ActionSheet.showChoiceDialog(this, "字号", new String[] { "标准", "大字" }, null, new KnowledgeDisplayListener(this));
	}

	@Override
	protected void onActionClick(int id) {
		super.onActionClick(id);
		if (id == 2) {
			ActionSheet.showChoiceDialog(this, "显示", new String[] { "字号" }, null, new KnowledgeOptionListener(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.knowledge_detail);
		setTitleBarRightText(true, getIntent().getStringExtra("title"), "显示");
		webView = (WebView) findViewById(R.id.knowledge_web);
		content = getIntent().getStringExtra("content");
		loadContentToWebView(webView, content, false);
	}
}

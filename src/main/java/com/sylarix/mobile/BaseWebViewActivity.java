/*
 * Activity that shows a WebView, taking its title, page URL or inline HTML, and text encoding from
 * the starting intent. onCreate shows a LoadingDialog, turns on JavaScript and attaches chrome and
 * page clients built with this activity. onKeyDown uses historyStack to decide how far back the
 * Back key goes.
 */
package com.sylarix.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sylarix.mobile.widget.LoadingDialog;

import java.util.Stack;

/**
 * 实现一个基本的WebView界面
 * 
 */
public class BaseWebViewActivity extends BaseActivity {

	protected WebView webView;
	public LoadingDialog loadingDialog;

	public Stack<String> historyStack = new Stack<String>();

	@Override
	protected void onActionClick(int actionType) {
		// Action types 1 and 2 both finish the activity.
		if (actionType == 2) {
			finish();
		}
		if (actionType == 1) {
			finish();
		}
	}

	protected void loadUrl(String url) {
		webView.loadUrl(url);
	}

	protected void loadHtmlData(String htmlData) {
		// Passes a null MIME type, so the WebView uses its default.
		webView.loadData(htmlData, null, "utf-8");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view_layout);

		Intent intent = getIntent();
		// 是否显示左按钮
		boolean isShowLeftButton = intent.getBooleanExtra("showLeftButton",
				false);
		setTitleBarRightText(isShowLeftButton, intent.getStringExtra("title"),
				intent.getStringExtra("rightButton"));

		String url = intent.getStringExtra("url");
		String htmlData = intent.getStringExtra("data");
		String encoding = intent.getStringExtra("encoding");

		loadingDialog = LoadingDialog.show(this);
		webView = (WebView) findViewById(R.id.web_view_common);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// Text encoding falls back to "UTF-8" when the intent carries no "encoding" extra.
		settings.setDefaultTextEncodingName(encoding == null ? "UTF-8"
				: encoding);
		webView.setWebChromeClient(new WebDialogChromeClient(this));
		webView.setWebViewClient(new WebPageClient(this));
		// A non-empty URL wins; HTML is loaded only when the URL is null or empty and the data is
		// non-empty, and with neither the page stays blank.
		if (url == null || "".equals(url)) {
			if (htmlData != null && !"".equals(htmlData)) {
				webView.loadDataWithBaseURL(null, htmlData, null, "utf-8", null);
			}
		} else
			webView.loadUrl(url);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back is handled here only when the WebView can go back and historyStack is not empty;
		// otherwise the superclass handles the key.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()
				&& !historyStack.isEmpty()) {
			try {
				WebBackForwardList wFor = webView.copyBackForwardList();
				// Drops the current entry and peeks at the one before; with a single entry left,
				// peek throws EmptyStackException, which the catch below absorbs.
				historyStack.pop();
				String lastURI = historyStack.peek();
				// Walks the back-forward list from newest to oldest, calling goBack once per entry
				// until one's URL equals lastURI; for example, with [A, B, C] and lastURI A it
				// goes back at C and at B, then stops at A.
				for (int i = (wFor.getSize() - 1); i >= 0; i--) {
					if (lastURI.equals(wFor.getItemAtIndex(i).getUrl()
							.toString()))
						break;
					if (webView.canGoBack())
						webView.goBack();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The key counts as handled even if the walk threw.
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
}

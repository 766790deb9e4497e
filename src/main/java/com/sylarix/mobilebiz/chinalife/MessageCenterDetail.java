/*
 * Shows one push message in a WebView. onCreate sets the title bar from intent extras, configures
 * the WebView and requests the message detail by BatchNo. onDataLoaded then loads the detail
 * either as a URL or as inline HTML. The loading dialog closes when a page finishes loading or
 * when the request fails. The back key steps back through WebView history against urlHistory when
 * that stack has entries.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.LoadingDialog;

import java.util.Stack;

import org.json.JSONObject;

/**
 * 消息中心
 */
public class MessageCenterDetail extends BaseActivity {

	private String detailUrl;
	private String detailHtml;
	protected WebView webView;
	protected LoadingDialog loadingDialog;
	protected Stack<String> urlHistory = new Stack<String>();

	@Override
	public void onDataLoaded(int taskId, ApiResult result) {
		super.onDataLoaded(taskId, result);
		if (!result.isSuccess()) {
			loadingDialog.cancel();
			DialogUtils.showError(this, result.getError());
		} else {
			JSONObject o = result.getDataObject();

			// ResponseLink "02" marks MessageDetail as a URL; any other value treats it as HTML.
			if ("02".equals(o.optString("ResponseLink"))) {
				detailUrl = o.optString("MessageDetail");
			} else {
				detailHtml = o.optString("MessageDetail");
			}
			// A URL wins over HTML. detailUrl can also come from the "url" extra, so with
			// ResponseLink "01" and a "url" extra set, that URL is still loaded.
			if (detailUrl != null && !"".equals(detailUrl)) {
				webView.loadUrl(detailUrl);
			} else if (detailHtml != null) {
				// The HTML is loaded with a null base URL and the default MIME type, in UTF-8.
				webView.loadDataWithBaseURL(null, detailHtml, null, "utf-8", null);
			}
		}
	}

	@Override
	protected void onActionClick(int code) {

		// Codes 1 and 2 both close the screen.
		if (code == 2)
			finish();
		if (code == 1)
			finish();
	}

	protected void loadUrl(String url) {
		webView.loadUrl(url);
	}

	protected void loadHtml(String content) {
		webView.loadData(content, null, "utf-8");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_center_detail);
		Intent intent = getIntent();
		setTitleBarRightText(intent.getBooleanExtra("showLeftButton", false),
				intent.getStringExtra("title"),
				intent.getStringExtra("rightButton"));
		// Extras can preset the URL or HTML; the detail response overwrites only the field its
		// ResponseLink selects.
		detailUrl = intent.getStringExtra("url");
		detailHtml = intent.getStringExtra("data");
		String encoding = intent.getStringExtra("encoding");
		String batchno = intent.getStringExtra("batchno");
		// The loading dialog stays up until the first page finishes in the WebView or the detail
		// request fails.
		loadingDialog = LoadingDialog.show(this);
		webView = (WebView) findViewById(R.id.web_view);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// Falls back to UTF-8 when the intent gives no encoding.
		settings.setDefaultTextEncodingName(encoding == null ? "UTF-8"
				: encoding);

		webView.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int progress) {

			}
		});
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				loadingDialog.cancel();
				super.onPageFinished(view, url);
			}

			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				Log.d("MessageCenterDetail", "webview load failed");
			}
		});

		String[][] parameters = { { "BatchNo", batchno },
				{ "TokenId", CustomApplication.token } };
		// Task 1; the response arrives in onDataLoaded.
		runTableRequest(1, "push", "getMessageDetail", parameters);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handled here only when the WebView can go back and urlHistory has entries; otherwise the
		// default back behaviour runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()
				&& !urlHistory.isEmpty()) {
			try {
				WebBackForwardList backForwardList = webView
						.copyBackForwardList();
				// The current URL is popped and the previous one peeked. If only one entry was
				// stacked, peek throws after the pop; the catch absorbs this and the key is still
				// consumed.
				urlHistory.pop();
				String oldUrl = urlHistory.peek();
				// Walks the back list from newest to oldest and calls goBack once for each entry
				// until the previous URL is found.
				for (int i = backForwardList.getSize() - 1; i >= 0; i--) {
					String tmpUrl = backForwardList.getItemAtIndex(i).getUrl()
							.toString();
					if (oldUrl.equals(tmpUrl)) {
						break;
					} else {
						if (webView.canGoBack())
							webView.goBack();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}

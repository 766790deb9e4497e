/*
 * Hosts a full-screen WebView whose source, title and behaviour come from intent extras, and shows
 * a loading dialog while the page loads. onCreate prefers the "url" extra over the "data" HTML. It
 * picks one of three JavaScript bridges from the yztFlag and kqFlag booleans. It also sets a
 * custom chrome client, a web client and two title-bar buttons, all built with this activity.
 * onKeyDown reads history, a stack of URLs that the methods here only pop and peek, to send the
 * WebView back to the previous recorded page instead of one step.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.widget.LoadingDialog;

import java.util.Stack;

public class FundDetail extends BaseActivity {

    RelativeLayout kqPanel;
    TextView rightButton2;
    private TextView leftButton2;
    private TextView titleView6;
    protected WebView webView;
    protected LoadingDialog loadingDialog;
    /**
     * The top entry stands for the current page and the entry below it for the page to return to;
     * onKeyDown only acts when the stack is non-empty.
     */
    protected Stack<String> history = new Stack<String>();

    @Override
    protected void onActionClick(int actionId) {
        // Both action ids close the screen; any other id is ignored.
        if (actionId == 2) {
            this.finish();
        }
        if (actionId == 1) {
            this.finish();
        }
    }

    protected void loadPage(String url) {
        webView.loadUrl(url);
    }

    protected void loadHtml(String html) {
        // Passing null as the MIME type makes WebView use its default, text/html.
        webView.loadData(html, null, "utf-8");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewNoTitle(R.layout.activity_webview_inner);
        Intent intent = getIntent();
        boolean yztFlag = intent.getBooleanExtra("yztFlag", false);
        boolean kqFlag = intent.getBooleanExtra("kqFlag", false);

        String url = intent.getStringExtra("url");
        String html = intent.getStringExtra("data");
        String encoding = intent.getStringExtra("encoding");
        // 打开加载中界面
        loadingDialog = LoadingDialog.show(this);

        this.kqPanel = (RelativeLayout) findViewById(R.id.righttext);
        // The right-hand panel appears only in the kqFlag flow.
        if (kqFlag) {
            this.kqPanel.setVisibility(View.VISIBLE);
        } else {
            this.kqPanel.setVisibility(View.GONE);
        }
        leftButton2 = (TextView) findViewById(R.id.leftbutton2);
        rightButton2 = (TextView) findViewById(R.id.rightbutton2);
        titleView6 = (TextView) findViewById(R.id.titleview);
        String title = intent.getStringExtra("title");
        titleView6.setText(title == null ? "" : title);
        webView = (WebView) findViewById(R.id.web_inner);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Uses UTF-8 when no "encoding" extra is given.
        settings.setDefaultTextEncodingName(encoding == null ? "UTF-8" : encoding);
        webView.setWebChromeClient(new FundDetailChromeClient(this));
        webView.setWebViewClient(new FundDetailWebViewClient(this));
        // An empty string counts as absent, so a blank url falls through to the HTML; with
        // neither, nothing is loaded here.
        if (url != null && !"".equals(url)) {
            webView.loadUrl(url);
        } else if (html != null && !"".equals(html)) {
            webView.loadDataWithBaseURL(null, html, null, "utf-8", null);
        }
        // yztFlag wins when both flags are set. The yzt bridge and the default bridge share the
        // JavaScript name "FundDetail"; the kq flow exposes "KQPay" instead.
        if (yztFlag) {
            webView.addJavascriptInterface(new FundDetailJsBridge(this), "FundDetail");
        } else if (kqFlag) {
            webView.addJavascriptInterface(new FundDetailResultBridge(this), "KQPay");
        } else {
            webView.addJavascriptInterface(new FundDetailCloseBridge(this), "FundDetail");
        }

        leftButton2.setOnClickListener(new FundDetailBackClickListener(this));
        rightButton2.setOnClickListener(new FundDetailCloseClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Only the back key is intercepted, and only when both the WebView and history can go
        // back; otherwise the base activity handles the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack() && !history.isEmpty()) {
            try {
                // A snapshot, so the goBack calls below do not change the list the loop walks.
                WebBackForwardList list = webView.copyBackForwardList();
                // 删除当前页面
                history.pop();
                // 当前历史记录的顶层代表前一个页面
                String lastUrl = history.peek();
                // 遍历整个历史记录，直到在历史记录中找到当前的要返回的页面，然后webView回退到该页面
                for (int i = list.getSize() - 1; i >= 0; i--) {
                    // Walks the snapshot from newest to oldest and calls goBack once for each
                    // entry that does not match the target. Example: with list A,B,C and history
                    // A,B,C, the pop leaves A,B and peek gives B; C differs so goBack runs once,
                    // then B matches and the loop stops.
                    if (lastUrl.equals(list.getItemAtIndex(i).getUrl().toString())) {
                        break;
                    } else if (webView.canGoBack()) {
                        webView.goBack();
                    }
                }

            } catch (Exception e) {
                // If history held only the current page, peek throws EmptyStackException after the
                // pop and control lands here.
                e.printStackTrace();
            }
            // The key counts as handled even when the walk failed, so the activity stays open.
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}

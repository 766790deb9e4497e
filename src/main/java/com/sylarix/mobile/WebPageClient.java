/*
 * Shows the owning activity's loading dialog when a link navigation starts, unless one is already
 * open, and records each URL on its history stack; WebDialogChromeClient closes the dialog when
 * progress reaches 100.
 */
package com.sylarix.mobile;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylarix.mobile.widget.LoadingDialog;

class WebPageClient extends WebViewClient{
	final BaseWebViewActivity activity;
	
	WebPageClient(BaseWebViewActivity owner){
		super();
		this.activity = owner;
	}
	
	@Override  
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// 显示加载框并记录地址，返回false由WebView自行加载
		if (this.activity.loadingDialog == null) {
            this.activity.loadingDialog = LoadingDialog.show(this.activity);
        }
        this.activity.historyStack.push(url);
		return false;
	}  
}

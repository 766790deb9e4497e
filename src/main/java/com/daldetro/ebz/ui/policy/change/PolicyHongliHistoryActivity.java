package com.daldetro.ebz.ui.policy.change;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.app.ServerUrls;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.request.BonusHistoryTask;
import com.daldetro.ebz.policy.task.PolicyQueryTask2;
import com.daldetro.ebz.model3.UserInfo;

/**
 * 历次分配记录
 *
 */
public class PolicyHongliHistoryActivity extends SuperActivity {
	
	
	String urlSuffix;
	/**
	 * Static, so each onCreate replaces the handler of any earlier instance and it outlives this
	 * activity.
	 */
	public static Handler handler ;
	private String method;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.market_main);
		super.onCreate(savedInstanceState);
		method = getIntent().getStringExtra("method");
		handler = new HistoryRefreshHandler(this);
		// "hongli" loads the record query first; any other method, including none, checks identity
		// first.
		if(method != null && method.equals("hongli")){
			requestHongliRecord();
		}else{
			checkIdentityThenLoad();
		}
	}
	
	
	private void requestHongliRecord(){
		new PolicyQueryTask2(this,1,"Q",new HistoryCallback(this)).execute();
	}
	
	private void requestNotice(){
		new BonusHistoryTask(new HistoryParamsCallback(this), this).execute("");
	}
	final void checkIdentityThenLoad(){
		UserInfo user = AppContext.getUserInfo();
		// Only a flag of "Y" counts as verified; otherwise a dialog offers verification or
		// postponing. A null user throws.
		if ("Y".equals(user.getFlag())){
			requestNotice();
		}else{
			DialogUtils.showTwoButtonDialogWithLabels(this,"您尚未进行身份认证",new HistoryIdentityClickListener(PolicyHongliHistoryActivity.this),new HistoryFinishClickListener(PolicyHongliHistoryActivity.this),"身份认证", "下次再说");
		}
	}
	
	@SuppressLint("NewApi")
	final void loadWebPage(){
		WebView webview = (WebView)findViewById(R.id.ctm_webview);
		WebSettings webSettings=webview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setAllowContentAccess(true);
		webSettings.setPluginState(WebSettings.PluginState.ON); // 支持Flash插件
		webSettings.setAllowFileAccess(true);
		webSettings.setAllowFileAccessFromFileURLs(false);
		webSettings.setAllowUniversalAccessFromFileURLs(false);
		webSettings.setAllowFileAccess(true);
		webview.getSettings().setCacheMode( WebSettings.LOAD_NO_CACHE ); // 设置缓存模式
		// urlSuffix must be set before this runs, or "null" is added to the URL.
		String url = ServerUrls.getBonusHistoryUrl() + urlSuffix;
		// The full URL, suffix included, is written to the error log.
		Log.e("usr_string",url);
		webview.loadUrl(url);
		// The client is set after loadUrl is called; it still handles the navigation that follows.
		webview.setWebViewClient(new HistoryWebViewClient(this));
	}
}

package com.daldetro.ebz.ui.policy.change;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.app.ServerUrls;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.request.BonusNoticeTask;
import com.daldetro.ebz.policy.task.PolicyQueryTask2;
import com.daldetro.ebz.model3.UserInfo;

public class PolicyHongliTongzhishuActivity extends SuperActivity {

	/** 分红设置通知书 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.policy_tz);
		super.onCreate(savedInstanceState);
		method = getIntent().getStringExtra("method");
		// A static handler, replaced on each onCreate, so only the newest instance receives its
		// messages.
		handler = new TongzhishuRefreshHandler(this);
		
		// "hongli" queries records first; any other method, including none, goes through the
		// identity check.
		if(method != null && method.equals("hongli")){
			requestHongliRecord();
		}else{
			checkIdentityThenLoad();
		}
	}
	
	String urlSuffix;
	public static Handler handler ;
	private String method;

	private void requestHongliRecord(){
		new PolicyQueryTask2(this,1,"Q",new TongzhishuCallback(this)).execute();
	}
	
	private void requestNotice(){
		new BonusNoticeTask(new TongzhishuParamsCallback(this), this).execute("");
	}
	final void checkIdentityThenLoad(){
		UserInfo user = AppContext.getUserInfo();
		// Only a flag of "Y" loads the notice; any other value shows a dialog to verify now or
		// later.
		if ("Y".equals(user.getFlag())){
			requestNotice();
		}else{
			DialogUtils.showTwoButtonDialogWithLabels(this,"您尚未进行身份认证",new TongzhishuIdentityClickListener(PolicyHongliTongzhishuActivity.this),new TongzhishuFinishClickListener(PolicyHongliTongzhishuActivity.this),"身份认证", "下次再说");
		}
	}
	
	@SuppressLint("NewApi")
	final void loadWebPage(){
		WebView webview = (WebView)findViewById(R.id.ctm_webview);
		WebSettings webSettings=webview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("UTF-8");
		
		webSettings.setAllowContentAccess(true);
		webSettings.setPluginState(WebSettings.PluginState.ON); // 支持Flash插件
		webSettings.setAllowFileAccess(true);
		webSettings.setAllowFileAccessFromFileURLs(false);
		webSettings.setAllowUniversalAccessFromFileURLs(false);
		webSettings.setAllowFileAccess(true);
		webview.getSettings().setCacheMode( WebSettings.LOAD_NO_CACHE ); // 设置缓存模式
		
		webview.setWebChromeClient(new WebChromeClient());//支持带弹出层的JS
		
			// Builds the notice URL from the base plus urlSuffix, which must be set before this is
			// called.
			String url = ServerUrls.getWechatUrl() + urlSuffix;
			Log.e("usr_string",url);
			webview.loadUrl(url);
			webview.setWebViewClient(new NoticeWebViewClient(this));
		
	}
}

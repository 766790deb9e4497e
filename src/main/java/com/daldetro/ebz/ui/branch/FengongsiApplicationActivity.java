/*
 * Shows a branch service page in a WebView. onCreate reads url, name, app_id and method from the
 * intent, creates the static messageHandler, then configures the WebView and loads the url unless
 * it contains the OAuth path. For such urls a signed-out user is sent to login and the activity
 * finishes, while a signed-in user starts SnInfoTask, whose ApplicationCallback appends params to
 * url and asks messageHandler to call reloadWebView. onPause pauses the WebView and requests
 * transient audio focus, and onResume and onDestroy abandon it.
 */
package com.daldetro.ebz.ui.branch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.app.ServerUrls;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.task.SnInfoTask;
import com.daldetro.ebz.ui.loginandregister.LoginManagerActivityGroup;

public class FengongsiApplicationActivity extends SuperActivity{

	private WebView webView;

	private String appName;
	private String appId;
	private AudioManager audioManager;
	private AudioFocusListener mAudioFocusListener;
	private String method;
	
	/**
	 * Static so ApplicationCallback can post to it; each onCreate replaces it, so the most
	 * recently created instance receives reload messages.
	 */
	static Handler messageHandler;
	/**
	 * Set by ApplicationCallback from the SN info result just before it is appended to url.
	 */
	String params;
	
	String url;
	/**
	 * Only called for OAuth urls. Without a current user the url is forwarded to login and this
	 * screen closes; with one, params are fetched instead of loading the url directly.
	 */
	private void handleLogin(String url) {
		if(AppContext.getCurrentUser() == null ){
			gotoLogin(url);
			finish();
		}else {
			loadParams();
		}
	}
	
	private void initHandler() {
		messageHandler = new ApplicationHandler(this);
	}

	private void gotoLogin(String url) {
		Intent intent=new Intent(FengongsiApplicationActivity.this,LoginManagerActivityGroup.class);
		intent.putExtra("method", "fengongsi");
		intent.putExtra("url", url);
		startActivity(intent);
	}
	
	/**
	 * The empty string is the only argument the task receives; its result comes back through
	 * ApplicationCallback.
	 */
	private void loadParams() {
		SnInfoTask task = new SnInfoTask(new ApplicationCallback(this), this);
		task.execute("");
	}

	@SuppressLint("NewApi")
	private void initWebView() {
		webView = (WebView)this.findViewById(R.id.application_webview);
		
		// 支持Javascript
		WebSettings ws = webView.getSettings();
		ws.setJavaScriptEnabled(true);
		ws.setJavaScriptCanOpenWindowsAutomatically(true);
		ws.setDefaultTextEncodingName("UTF-8");
		ws.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
	      ws.setPluginState(WebSettings.PluginState.ON);

	      //HTML5 API flags
	      ws.setAllowFileAccess(true);
	      ws.setAllowFileAccessFromFileURLs(false);
	      ws.setAllowUniversalAccessFromFileURLs(false);

	      //HTML5 configuration parameters
	      ws.setAllowFileAccess(true);//启用或禁止WebView访问文件数据 

	      // 不使用缓存
	      webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		
		Log.e("usr_string", url);
		String OAUTHPATH = ServerUrls.getOauthPath();
		// OAuth urls are not loaded here; they wait for login or for params to be appended, after
		// which reloadWebView loads them.
		if(url.contains(OAUTHPATH))
			handleLogin(url);
		else webView.loadUrl(url);
		
		// 设置Web视图
		webView.setWebViewClient(new AppWebViewClient(FengongsiApplicationActivity.this));
	}
	
	@SuppressLint("NewApi")
	final void reloadWebView(){
		// Looks the view up again into a local instead of using the webView field, then applies
		// the same settings as initWebView.
		WebView webView = (WebView)this.findViewById(R.id.application_webview);
	
		// 支持Javascript
		WebSettings ws = webView.getSettings();
		ws.setJavaScriptEnabled(true);
		ws.setJavaScriptCanOpenWindowsAutomatically(true);
		ws.setDefaultTextEncodingName("UTF-8");
		ws.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
	      ws.setPluginState(WebSettings.PluginState.ON);

	      //HTML5 API flags
	      ws.setAllowFileAccess(true);
	      ws.setAllowFileAccessFromFileURLs(false);
	      ws.setAllowUniversalAccessFromFileURLs(false);

	      //HTML5 configuration parameters
	      ws.setAllowFileAccess(true);//启用或禁止WebView访问文件数据 
	      
	      // 不使用缓存
	      webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		
		webView.loadUrl(url);
		
		// 设置Web视图
		webView.setWebViewClient(new ReloadWebViewClient(FengongsiApplicationActivity.this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.wyj_activity_webview);
		super.onCreate(savedInstanceState);
		
		this.url = this.getIntent().getStringExtra("url");
		this.appName = this.getIntent().getStringExtra("name");
		this.appId = this.getIntent().getStringExtra("app_id");
		method = getIntent().getStringExtra("method");
		
		initHandler();
		
		initWebView();
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Both stay null until the first onPause, so a resume before any pause does nothing.
		if (audioManager != null && mAudioFocusListener != null)
			audioManager.abandonAudioFocus(mAudioFocusListener);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (audioManager != null && mAudioFocusListener != null)
			audioManager.abandonAudioFocus(mAudioFocusListener);
	}
	
	// 重载onPause()
	@Override
	protected void onPause() {
		super.onPause();
		// 把So音频停止掉
		try {
			// Holds on any version above FROYO, since the second test already covers every version
			// the HONEYCOMB test accepts.
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB ||  android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
				if(webView!=null)
					webView.onPause();
				
				audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				// 请求获得音频的焦点
				int i = 0;	
				if (mAudioFocusListener == null)
					mAudioFocusListener = new AudioFocusListener(FengongsiApplicationActivity.this);
				// Repeats the request until it is granted, at most 1000 times; if never granted,
				// focus is simply not held.
				do {
					
					int result = audioManager.requestAudioFocus(mAudioFocusListener,
										AudioManager.STREAM_MUSIC, 
										AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
					if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
					  Log.d("AudioManager", "I get Audio right: ");
						// 请求成功
						break;
					}
					i ++;
				} while (i < 1000);// while
			}
		} catch (Exception e) {
			// 输出一个异常信息
			Log.e("ebz", "exit webview music error", e);
		}
	}
}

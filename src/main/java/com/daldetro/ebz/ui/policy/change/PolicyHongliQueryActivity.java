package com.daldetro.ebz.ui.policy.change;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.ServerUrls;
import com.daldetro.ebz.common.security.CertUtil;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.request.BonusForPolicyTask;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.List;

public class PolicyHongliQueryActivity extends SuperActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.market_query);
		super.onCreate(savedInstanceState);
		
		// -1 when the extra is missing; only list emptiness is checked, not the index range.
		int policyIndex = getIntent().getIntExtra("policyIndex",-1);
		List<PolicyContract> policyList = SessionData.getPrimaryPolicies();
		if(policyList != null && policyList.size()>0){
			currentPolicy = policyList.get(policyIndex);
				queryPolicy();
		}else{
			ToastUtils.show(this,R.string.data_risk, ResultType.WRONG);
			finish();
		}
	}
	
	/** 获取保单信息 */
	private void queryPolicy() {
		BonusForPolicyTask task = new BonusForPolicyTask(new QueryParamsCallback(this), this);
		// Arguments are the policy number and the value of getBranchNo; kept in a field after the
		// call.
		queryArgs = new String[]{currentPolicy.getPolicyNo(),currentPolicy.getBranchNo()};
		
		task.execute(queryArgs);
	}
	
	String urlSuffix;
	private String[] queryArgs;
	private PolicyContract currentPolicy;
	
	
	@SuppressLint("NewApi")
	private void initCertAndLoad(){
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
		
		
		// Failure to set up the certificate is only logged; the base URL loads either way.
		try {
			CertUtil.initCert(this);
			System.out.println("************初始化证书成功");
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("************初始化证书异常");
		}
		webview.setWebViewClient(new CertLoadWebViewClient(this));
		// Loads the base URL with a client of its own; the detail page comes later from
		// loadWebPage.
		webview.loadUrl(ServerUrls.getBaseUrl());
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
		
		webview.setWebChromeClient(new WebChromeClient());//支持带弹出层的JS
		
		webview.getSettings().setCacheMode( WebSettings.LOAD_NO_CACHE ); // 设置缓存模式
		// urlSuffix must be set beforehand, or "null" is appended; the URL is logged at error
		// level.
		String url = ServerUrls.getPolicyDetailUrl() + urlSuffix;
		Log.e("usr_string",url);
		webview.loadUrl(url);
		// Set after loadUrl; it replaces the certificate client that initCertAndLoad installed.
		webview.setWebViewClient(new HongliWebViewClient(this));
	}
}

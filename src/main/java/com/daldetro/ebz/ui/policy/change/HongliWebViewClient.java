/*
 * Feeds the signed-in user's details into the dividend query WebView and handles its certificate
 * and navigation events. When a page finishes, it reads the user from AppContext, maps the
 * identity-type and sex codes, escapes each value and calls the page's initAppData with six string
 * arguments. With no user, it shows a toast and closes the activity. Client certificate requests
 * use the key and chain taken from CertUtil, SSL errors cancel the load, and no navigation is
 * loaded by the WebView itself.
 */
package com.daldetro.ebz.ui.policy.change;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.webkit.ClientCertRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.security.CertUtil;
import com.daldetro.ebz.model3.UserInfo;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public class HongliWebViewClient extends WebViewClient {

	final PolicyHongliQueryActivity activity;
	
	/**
	 * 客户端证书
	 */
	private X509Certificate[] clientCerts = CertUtil.certificates;
	/**
	 * 客户端私钥
	 */
	private PrivateKey clientKey = CertUtil.privateKey;
	
	public HongliWebViewClient(PolicyHongliQueryActivity activity) {
		this.activity = activity;
		System.out.println("***BasicWebViewClientExc构造方法");
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// This runs after every page load, so initAppData is called again each time a page
		// finishes.
		UserInfo userInfo = AppContext.getUserInfo();
		if(null == userInfo){
			Toast.makeText(activity, "用户信息为空", Toast.LENGTH_SHORT).show();
			activity.finish();
		}else{
			String[] appData;
			
			String manageNo = userInfo.getEcNo();
			String userName = userInfo.getFiveElements().getName();
			String identityType = userInfo.getFiveElements().getIdentityType();
			// Only the code "01" is rewritten, to "I"; null or any other code is passed through
			// unchanged.
			if(null != identityType &&identityType.equals("01")){
				identityType = "I";
			}
			String birthday = userInfo.getFiveElements().getBirthday();
			String identityCode= userInfo.getFiveElements().getIdentityCode();
			String sex = userInfo.getFiveElements().getSex();
			// sex may be null; "1" becomes "M", "2" becomes "F", other values pass as
			// they are.
			if("1".equals(sex)){
				sex = "M";
			}else if("2".equals(sex)){
				sex = "F";
			}
		
			
			appData = new String[]{manageNo,userName,identityType,birthday,identityCode,sex};
			// The argument order is manage number, name, identity type, birthday, identity code,
			// sex. Every value sits inside single quotes, so each one must go through escapeJs.
			view.loadUrl("javascript:initAppData('" + escapeJs(appData[0]) + "','" + escapeJs(appData[1]) + "','" + escapeJs(appData[2]) + "','" + escapeJs(appData[3]) + "','" + escapeJs(appData[4]) + "','" + escapeJs(appData[5]) + "')");
		}
	}

	/**
	 * 转义后放入单引号JS字符串
	 */
	private static String escapeJs(String value) {
		// A null value becomes the text null inside the quotes, so the page receives the string
		// 'null' rather than a JavaScript null.
		if (value == null) {
			return "null";
		}
		// Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
		// not doubled again. Example: O'Brien becomes O\'Brien, and a\b becomes a\\b.
		return value.replace("\\", "\\\\").replace("'", "\\'");
	}

	/**
	 * 请求客户端证书
	 */
	@Override
	@SuppressLint("NewApi")
	public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
		// The request proceeds only with a non-null key and at least one certificate; otherwise it
		// is cancelled.
		if(clientKey != null && clientCerts != null && clientCerts.length != 0){
			request.proceed(clientKey, clientCerts);
			System.out.println("onReceivedClientCertRequest***加载");
		} else{
			request.cancel();
			System.out.println("onReceivedClientCertRequest***取消");
		}
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Any SSL error cancels the load instead of proceeding.
		handler.cancel();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		System.out.println("*****url:" + url.toString());
		// 拦截js调用
		if (url.equals("back://backToNative")) {
			this.activity.finish();
		}
		return true;
	
	}

}

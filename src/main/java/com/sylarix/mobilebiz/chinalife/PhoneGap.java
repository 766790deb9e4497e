package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;

import com.sylarix.mobile.util.DisplayUtil;
import com.sylarix.mobile.widget.LoadingDialog;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.sylarix.mobilebiz.chinalife.bean.UserInfo;

import java.net.URLEncoder;

import org.apache.cordova.CordovaChromeClient;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.DroidGap;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * PhoneGap为WebView,主要用于显示H5页面；
 * 基于第三方类库：phonegap的android开发版本；
 */
public class PhoneGap extends DroidGap {
	
	/**
	 * The "Flag" extra: "1" to "6" select a specific page, and null or any other value falls
	 * through to the default page.
	 */
	private String flag;
	private String productNo;
	private String productName;
	private String pageUrl;
	/**
	 * Every builder overwrites this field. If a builder throws JSONException part way, it returns
	 * whatever jsonData already held, which is null on first use.
	 */
	private String jsonData;	// json参数；
	private String encodedData; // 经过URL编码的json参数；
	protected LoadingDialog loadingDialog;
	/**
	 * 构造默认栏目js-native间通信所需参数
	 */
	private String buildDefaultParams() {
		String refCode;
		String salesmanType;
		try {
			CustomApplication application = (CustomApplication) getApplication();
			CustomerInfo ci = application.getPolicyInfo();
			if (ci != null) {
				refCode = ci.getCustomerId();
				ci.getUserName();
			} else {
				refCode = "";
			}
			UserInfo ui = application.getClerkInfo();
			JSONObject loginInfo = new JSONObject();
			if (ui != null) {
				salesmanType = ui.getReferralCode();
				loginInfo.put("Referralcode", salesmanType);
				salesmanType = ui.getUserType();
				loginInfo.put("SalemanLoginType", salesmanType);
				
			} else {
				loginInfo.put("Referralcode", "");
				loginInfo.put("SalemanLoginType", "");
			}
			JSONObject obj = new JSONObject();
			obj.put("UDID", application.getUdid());
			obj.put("CustomerId", refCode);
			obj.put("LoginInfo", loginInfo);
			obj.put("security", buildCommonParams());
			this.jsonData = obj.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonData;
	}
	
	/**
	 * Percent-encodes the JSON with the one-argument URLEncoder.encode. Braces, quotes and colons
	 * become %XX escapes and spaces become '+'.
	 */
	private String urlEncode(String jsonData) {
		jsonData.replace("\\", "");
		return URLEncoder.encode(jsonData);
	}
	
	// 产品活动页面URL参数组装；
	private String buildProductParams() {
		try {
			CustomApplication application = (CustomApplication) getApplication();
			CustomerInfo ci = application.getPolicyInfo();
			JSONObject obj = new JSONObject();
			obj.put("Type", "Android");
			obj.put("ProductNo", productNo);
			obj.put("ProductName", productName);
			if (ci == null) {
				obj.put("IsLogin", "N");
			} else {
				obj.put("IsLogin", "Y");
			}
			obj.put("security", buildCommonParams());
			this.jsonData = obj.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonData;
	}
	
	// 带客户信息的活动页面URL参数组装；
	private String buildUserInfoParams() {
		try {
			CustomApplication application = (CustomApplication) getApplication();
			CustomerInfo ci = application.getPolicyInfo();
			String refCode;
			if (ci != null) {
				refCode = ci.getCustomerId();
			} else {
				refCode = "";
			}
			JSONObject obj = new JSONObject();
			obj.put("Type", "Android");
			obj.put("customerId", refCode);
			obj.put("security", buildCommonParams());
			if (ci != null) { // userInfo
				JSONObject obj_ui = new JSONObject(); // 客户信息
				obj_ui.put("AppliName", ci.getName());// 客户名称
				obj_ui.put("Birthday", ci.getBirthdate());// 出生年月日
				obj_ui.put("Email", ci.getEmailAddress());// 邮箱
				obj_ui.put("IdentifyNumber", ci.getIdNo());// 证件号码
				obj_ui.put("IdentifyType", ci.getCertificateType());// 证件类型
				obj_ui.put("Mobile", ci.getMobilePhone());// 手机号码
				obj_ui.put("Sex", ci.getGender());// 性别
				obj.put("userInfo", obj_ui);
			} else { // userInfo
				JSONObject obj_ui = new JSONObject(); // 客户信息
				obj_ui.put("AppliName", "");// 客户名称
				obj_ui.put("Birthday", "");// 生日
				obj_ui.put("Email", "");// 邮箱
				obj_ui.put("IdentifyNumber", "");// 证件号码
				obj_ui.put("IdentifyType", "");// 证件类型
				obj_ui.put("Mobile", "");// 电话
				obj_ui.put("Sex", "");// 性别
				obj.put("userInfo", obj_ui);
			}
			this.jsonData = obj.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonData;
	}
	
	// 带客户ID的活动页面URL参数组装；
	private String buildAppParams() {
		try {
			CustomApplication application = (CustomApplication) getApplication();
			CustomerInfo ci = application.getPolicyInfo();
			String refCode = "";
			if (ci != null) {
				refCode = ci.getCustomerId();
			}
			JSONObject obj = new JSONObject();
			obj.put("Type", "app");
			obj.put("CustomerId", refCode);
			obj.put("security", buildCommonParams());
			this.jsonData = obj.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonData;
	}
	
	// 反馈;
	private String buildFeedbackParams() {

		CustomApplication application = (CustomApplication) getApplication();
		try {
			JSONObject obj = new JSONObject();
			obj.put("security", buildCommonParams());
			this.jsonData = obj.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonData;
	}
	
	// 带UserType的参数组装;
	private String buildUserTypeParams() {
		CustomApplication application = (CustomApplication) getApplication();
		try {
		CustomerInfo ci = application.getPolicyInfo();
		JSONObject obj = new JSONObject();
		obj.put("Type", "Android");
		obj.put("UserType", "01");
		if(ci != null){
			obj.put("CustomerID", ci.getCustomerId());
			obj.put("Sex", ci.getGender());
			obj.put("Name", ci.getUserAccount());
		}else{
			obj.put("CustomerID", "");
			obj.put("Sex", "");
			obj.put("Name", "");
		}
		obj.put("security", buildCommonParams());
		this.jsonData = obj.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonData;
	}
	
	// 客户ID参数组装
	private String buildCustomerParams() {
		CustomApplication application = (CustomApplication) getApplication();
		try {
			CustomerInfo ci = application.getPolicyInfo();
			JSONObject obj = new JSONObject();
			obj.put("Type", "Android");
			if(ci != null){
				obj.put("CustomerID", ci.getCustomerId());
			}else{
				obj.put("CustomerID", "");
			}
			obj.put("security", buildCommonParams());
			this.jsonData = obj.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonData;
	}
	
	/**
	 * 构造各个栏目通用的security参数
	 * 
	 * @return
	 */
	private JSONObject buildCommonParams() {
		CustomApplication application = (CustomApplication) getApplication();
		JSONObject obj_security = new JSONObject();
		try {
			String userId = application.getAppUserId();
			if (userId == null) {
				userId = "";
			}
			obj_security.put("id", userId);
			obj_security.put("model", "phone");// phone-手机应用
			obj_security.put("enterprise", application.getEnterpriseFlag());
			obj_security.put("appversion", application.getVersion());
			String sessionId = application.getSessionId();
			if (sessionId == null) {
				sessionId = "";
			}
			obj_security.put("session", sessionId);
			obj_security.put("buildversion", "Ver: "
					+ application.getVersion() + "_CUS_TEST_"
					+ application.getBuildNumber());
			String pwd = application.getPassword();
			if (pwd == null) {
				pwd = "";
			}
			obj_security.put("password", pwd);
			obj_security.put("sysversion", DisplayUtil.getSystemVersion());
			obj_security.put("manufacturer",DisplayUtil.getManufacturer());
			obj_security.put("devicemodel","android");
			obj_security.put("udid", application.getUdid());
			obj_security.put("name", "");
			obj_security.put("Resolution", "");
			obj_security.put("Memory", "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj_security;
	}
	
	@Override
	public void init() { // webView设置，重写方法init()；
		// 加载webView组件及相关功能设置， 附加js-native属性
		CordovaWebView webView = new CordovaWebView(this);
		WebSettings webViewSetting = webView.getSettings();
		webViewSetting.setJavaScriptEnabled(true);
		webView.bindButton(true);
		init(webView, new PhoneGapWebViewClient(this, this, webView),
				new CordovaChromeClient(this, webView));
		if("3".equals(flag)){
			webView.addJavascriptInterface(new PhoneGapBridge(this), "FundDetail");
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) { // 构造活动主页地址（带参数）
		super.onCreate(savedInstanceState);
		loadingDialog = LoadingDialog.show(this);
		Intent intent = getIntent();
		flag = intent.getStringExtra("Flag");
		productNo = intent.getStringExtra("ProductNo");
		productName = intent.getStringExtra("ProductName");
		// Flag to page: 1 opens rose with product data, 2 crocus with user info, 3 tulip with the
		// customer id, 4 newFeedBack, 5 peony with UserType data, 6 datura, and the default peach.
		// Most pages take the encoded data as a segment of the hash route.
		if ("1".equals(flag)) { // 获取产品参数
			jsonData = buildProductParams();
			encodedData = urlEncode(jsonData);
			pageUrl = "file:///android_asset/www/rose.html?WT.mc_id=Android#/main/" + encodedData;
		} else if ("2".equals(flag)) {
			jsonData = buildUserInfoParams();
			encodedData = urlEncode(jsonData);
			pageUrl = "file:///android_asset/www/crocus.html#/main/" + encodedData;
		} else if ("3".equals(flag)) {
			jsonData = buildAppParams();
			encodedData = urlEncode(jsonData);
			pageUrl = "file:///android_asset/www/tulip.html#/main/" + encodedData;
		} else if ("4".equals(flag)) { // 反馈
			jsonData = buildFeedbackParams();
			encodedData = urlEncode(jsonData);
			pageUrl = "file:///android_asset/www/newFeedBack.html#/" + encodedData;
		} else if ("5".equals(flag)) { // 带UserType
			jsonData = buildUserTypeParams();
			encodedData = urlEncode(jsonData);
			pageUrl = "file:///android_asset/www/peony.html#/" + encodedData;
		} else if ("6".equals(flag)) {
			jsonData = buildCustomerParams();
			encodedData = urlEncode(jsonData);
			// This page takes the data in the dataFromUrl query parameter, placed before the
			// '#/main' route.
			pageUrl = "file:///android_asset/www/datura.html?dataFromUrl=" + encodedData + "#/main";
		} else { // default
			jsonData = buildDefaultParams();
			encodedData = urlEncode(jsonData);
			pageUrl = "file:///android_asset/www/peach.html#/main/" + encodedData;
		}
		super.loadUrl(pageUrl);
	}
}

/*
 * Application object holding process-wide session state: static flags and strings shared by every
 * screen, plus instance fields for the logged-in customer, policy data and the salesman session.
 * onCreate sets the version strings, opens the bundled database and picks the server URL. It then
 * restores settings, the customer login and the clerk session from preferences, and finally
 * installs the crash handler and lifecycle callbacks. Most members are plain accessors;
 * setUserInfo(CustomerInfo) is the one with a side effect, because it also calls setUserId.
 */
package com.sylarix.mobilebiz.chinalife;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;

import com.sylarix.mobile.datastore.DatabaseHelper;
import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.util.DisplayUtil;
import com.sylarix.mobilebiz.chinalife.bean.CarInsuranceInfo;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.sylarix.mobilebiz.chinalife.bean.UserInfo;
import com.daldetro.ebz.common.app.AppContext;

import java.util.ArrayList;
import java.util.List;

public class CustomApplication extends com.daldetro.ebz.common.app.MyApplication {
    
    public static boolean useTestServer;
    public static String versionTitle = "";
    /** 版本名（关于页按类名读取） */
    public static String version = "";
    public static boolean debugMode = false;
    public static int state = 0;
    public static int mode = 0;
    public static Context appContext;
    /**
     * Build.VERSION.SDK is the API level as a string; Integer.valueOf parses it and the result is
     * unboxed to int once, when the class loads.
     */
    public static int sdkVersion = Integer.valueOf(Build.VERSION.SDK);
    public static List<String> userList;
    public static String activityTag = "";
    private boolean loggedIn;
    private ProgressDialog progressDialog;
    public CarInsuranceInfo customerInfo;
    public static String sessionFieldC = "";
    public static String sessionFieldD = "";
    /** 推送 token（消息中心按它取消息） */
    public static String token = "";
    public static boolean DEBUG = false;
    public CustomerInfo policyInfo;
    /**
     * Replaced by ClerkSpace.saveSession at every startup and after each successful salesman
     * login, so it is non-null once onCreate has run.
     */
    public UserInfo clerkInfo;
    private AccountInfo accountInfo;
    /**
     * These four start empty and are overwritten from preferences in onCreate; a salesman logout
     * writes empty values into them again.
     */
    private String operatorId = "";
    private String deliveryId = "";
    private String busTeamCode = "";
    private String serviceName = "";
    public String clerkId = "";
    public String loginFlag = "";
    public String loginType = "Y";
    public String operatorCode = "";
    int count = 0;

    public static String getActivityTag() {
        return activityTag;
    }


    /**
     * Only the lint API-level check is suppressed here; no runtime version check is made in this
     * method.
     */
    @SuppressLint("NewApi")
    private void registerLifecycleCallbacks() {
        this.registerActivityLifecycleCallbacks(new SDK14LifeCycleImpl(this));
    }

    public static void setActivityTag(String tag) {
        activityTag = tag;
    }

    public CustomerInfo getPolicyInfo() {
        return policyInfo;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public UserInfo getClerkInfo() {
        return clerkInfo;
    }

    public String getClerkId() {
        return clerkId;
    }

    public String getLoginFlag() {
        return loginFlag;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setProgressDialog(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    public void setPolicyInfo(CustomerInfo policyInfo) {
        this.policyInfo = policyInfo;
    }

    public void setClerkInfo(UserInfo clerkInfo) {
        this.clerkInfo = clerkInfo;
    }

    /**
     * A null argument clears both policyInfo and the user ID.
     */
    public void setUserInfo(CustomerInfo policyInfo) {
        this.policyInfo = policyInfo;
        // 登录客户的编号随每个请求的 security 头 (id) 送出
        setUserId(policyInfo == null ? null : policyInfo.getCustomerId());
    }

    /**
     * Overrides the base class's CarInsuranceInfo variant; unlike the CustomerInfo overload above,
     * it only stores the value and sets no user ID.
     */
    @Override
    public void setUserInfo(CarInsuranceInfo customerInfo) {
        this.customerInfo = customerInfo;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * Writes the static field, so the value is shared across the process; it does not change the
     * server URL already chosen in onCreate.
     */
    public void setUseTestServer(boolean useTestServer) {
        CustomApplication.useTestServer = useTestServer;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public void setBusTeamCode(String busTeamCode) {
        this.busTeamCode = busTeamCode;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setClerkId(String clerkId) {
        this.clerkId = clerkId;
    }

    @Override
    public void onCreate() {
        com.calnenix.mobile.analytics.n.a(this);
        super.onCreate();
        // One chained assignment gives the inherited version and the static version the same name.
        version = super.version = DisplayUtil.getVersionName(this);
        enterpriseFlag = "N";
        super.buildNumber = "161221";
        versionTitle = "当前版本: " + super.version + "_CUS_PROD_161221";
        // Set to false immediately before the check, so the else branch below always picks the
        // server URL.
        useTestServer = false;
        DatabaseHelper.initDatabase(this, "chinalife.sqlite", R.raw.chinalife);

        if (useTestServer == true) {
            AppConfig.setServerUrl("http://203.0.113.3:9080/MobileInsurance/MobileServlet");
        } else {
            AppConfig.setServerUrl("http://mobile.insurer.example/MobileInsurance/MobileServlet2");
        }

        // ClerkSpace.saveSession replaces clerkInfo, the four operator fields and loginFlag from
        // stored preferences, so a salesman session survives a process restart.
        Setting.loadSettings(this);
        AccidentLogin.loadUserInfo(this);
        ClerkSpace.saveSession(this);
        // appContext is assigned only after the restore calls above, so code reached from them
        // finds it still unset on a fresh start.
        appContext = this.getApplicationContext();
        userList = new ArrayList<String>();
        state = 0;
		AppContext.init(getApplicationContext());

		//************************* 注册全局异常捕捉器 *************************
		Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this));

		//************************* 注册生命周期回调接口 *************************
		registerLifecycleCallbacks();
    }

    public void setLoginFlag(String loginFlag) {
        this.loginFlag = loginFlag;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public CarInsuranceInfo getCustomerInfo() {
        return customerInfo;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public String getBusTeamCode() {
        return busTeamCode;
    }

    public String getServiceName() {
        return serviceName;
    }

    public boolean isUseTestServer() {
        return useTestServer;
    }
}

/*
 * Application subclass that holds state for the whole process: the signed-in user's session
 * fields, a key-value extras map, the latest location, and a shared BizService and thread pool
 * created on first use. onCreate stores itself in the static instance and initializes the cache
 * manager, the device ID, the map SDK and AppInitializer; getInstance returns null before that.
 * buildRequestJson packs the session and device fields into one JSON object. reverseGeocode finds
 * addresses for the last fix of the best enabled provider.
 */
package com.sylarix.mobile;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.sylarix.mobile.cache.CacheManager;
import com.sylarix.mobile.util.AppInitializer;
import com.sylarix.mobile.util.DeviceIdProvider;
import com.sylarix.mobile.util.DisplayUtil;
import com.sylarix.mobilebiz.chinalife.imageloader.BizService;
import com.sylarix.mobilebiz.chinalife.bean.CarInsuranceInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * 共享变量对象类
 * 
 */
public class CustomApplication extends Application {
    protected String userId;
    protected String password;
    protected String userName;
    protected String sessionId;
    protected String branchCode;
    protected String agentCode;
    protected String orgCode;
    protected String udid;
    /**
     * Default values, kept unless changed by code elsewhere: userAgentPrefix "sylarix/", version
     * "1.0", enterpriseFlag "N"; buildNumber starts null.
     */
    protected String userAgentPrefix = "sylarix/";
    public String version = "1.0";
    protected String enterpriseFlag = "N";
    protected String buildNumber;

    protected CarInsuranceInfo userInfo;
    protected BDLocation location;

    /**
     * Static and public, so any code can read or replace the current activity reference.
     */
    public static Activity currentActivity;

    /**
     * Free-form store shared through the application object; keys are not checked, and a later
     * putExtra with the same key replaces the value.
     */
    private Map<String, Object> extras = new HashMap<String, Object>();

    private static CustomApplication instance = null;

    /**
     * Both are static, so they live as long as the process once the getters below create them.
     */
    private static BizService bizService = null;
    private static ExecutorService executor = null;

    /**
     * Fixed pool size for getExecutor; all its threads come from ImageThreadFactory.
     */
    private static final int THREAD_POOL_SIZE = 5;
    private static final ThreadFactory threadFactory = new ImageThreadFactory();

    public static CustomApplication getInstance() {
        return instance;
    }

    public String buildRequestJson() throws JSONException {
        JSONStringer stringer = new JSONStringer().object();
        // Null user, password, session and udid fields are written as empty strings, so those keys
        // are always present.
        stringer.key("id").value(userId == null ? "" : userId);
        stringer.key("password").value(password == null ? "" : password);
        stringer.key("session").value(sessionId == null ? "" : sessionId);
        stringer.key("udid").value(udid == null ? "" : udid);
        stringer.key("enterprise").value(enterpriseFlag);
        // String concatenation turns a null buildNumber into the text "null"; with version "1.0"
        // and buildNumber "12" the value is "Ver: 1.0_CUS_PROD_12".
        stringer.key("buildversion").value("Ver: " + version + "_CUS_PROD_" + buildNumber);
        stringer.key("appversion").value(version);
        stringer.key("sysversion").value(DisplayUtil.getSystemVersion());
        stringer.key("devicemodel").value("android");
        stringer.key("manufacturer").value(DisplayUtil.getManufacturer());
        // The key is written exactly as "model " with a trailing space, and readers of this JSON
        // must match it that way.
        stringer.key("model ").value(DisplayUtil.getModel());
        stringer.endObject();
        return stringer.toString();
    }

    public void setLocation(BDLocation location) {
        this.location = location;
    }

    public void setUserInfo(CarInsuranceInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void putExtra(String key, Object value) {
        extras.put(key, value);
    }

    public List<Address> reverseGeocode() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Criteria cri = new Criteria();
        // Asks for fine accuracy, low power and no cost, without altitude or bearing; the true
        // passed to getBestProvider below limits the choice to enabled providers.
        cri.setAccuracy(Criteria.ACCURACY_FINE);
        cri.setAltitudeRequired(false);
        cri.setBearingRequired(false);
        cri.setCostAllowed(false);
        cri.setPowerRequirement(Criteria.POWER_LOW);
        // With enabled-only providers, bestProvider may be null; null is returned then.
        String bestProvider = locationManager.getBestProvider(cri, true);
        if (bestProvider == null) {
            return null;
        }
        Location location = locationManager
                .getLastKnownLocation(bestProvider);
        // Without a last known location, null is returned.
        if (location == null) {
            return null;
        }
        Geocoder geoCoder = new Geocoder(this);
        // Stays null if the geocoder throws IOException; otherwise it holds at most one address,
        // and the list may be empty.
        List<Address> addresses = null;
        try {
            addresses = geoCoder.getFromLocation(location.getLatitude(),
                    location.getLongitude(), 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return addresses;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAppUserId() {
        return userId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getPassword() {
        return password;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public boolean hasExtra(String key) {
        // containsKey is true even when the stored value is null, so hasExtra and getExtra != null
        // can differ.
        return extras.containsKey(key);
    }

    public Object getExtra(String key) {
        return extras.get(key);
    }

    public String getUdid() {
        return udid;
    }

    public String getUserAgentPrefix() {
        return userAgentPrefix;
    }

    public String getVersion() {
        return version;
    }

    public String getEnterpriseFlag() {
        return enterpriseFlag;
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    public BDLocation getLocation() {
        return location;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set first, so the setup calls below can already reach this object through
        // getInstance.
        instance = this;
        CacheManager.getInstance().init(getApplicationContext());
        // The device ID is taken from DeviceIdProvider and converted to a String once, at startup.
        udid = new DeviceIdProvider(this).getDeviceId().toString();
        // 在使用SDK各组件之前初始化上下文信息，传入ApplicationContext
        SDKInitializer.initialize(this);
        // Passes a location callback adapter built with this application to AppInitializer, which
        // onTerminate later releases.
        AppInitializer.init(this, new LocationCallbackAdapter(this));
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android does not call onTerminate on production devices, so this release runs only in
        // emulated process environments.
        AppInitializer.release();
    }

    public BizService getBizService() {
        // Created on the first call and then reused; the static field keeps it for the whole
        // process.
        if (bizService == null) {
            bizService = new BizService(this);
        }
        return bizService;
    }

    public ExecutorService getExecutor() {
        // A fixed pool of THREAD_POOL_SIZE (5) threads, created on the first call and returned by
        // every later call.
        if (executor == null)
            executor = Executors.newFixedThreadPool(THREAD_POOL_SIZE,
                    threadFactory);
        return executor;
    }
}

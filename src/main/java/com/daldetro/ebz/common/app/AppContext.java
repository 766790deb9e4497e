/*
 * Keeps module-wide state in statics, and init must run first. getPreferences, getDeviceId and
 * getDbHelper go through the stored context and would hit null before init; getVersionCode would
 * then return 0. The logged-in user, the shared Place, the in-memory time map and the public
 * token, screen and code-table fields are plain statics that any caller reads and overwrites. Each
 * group of same-purpose getters or setters reaches a single field.
 */
package com.daldetro.ebz.common.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.daldetro.ebz.common.util.CityDatabase;
import com.daldetro.ebz.common.util.FileUtils;
import com.daldetro.ebz.model3.UserInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * e服务模块的全局上下文：应用 Context、登录用户、服务器地址、屏幕尺寸、会话序号、城市库与定位
 */
public class AppContext {
    /** 服务器根地址；设了系统属性 server.url 时换成它的协议、主机与端口 */
    private static final String SERVER_URL = "http://203.0.113.10:7001/eapapp";

    /**
     * After init this is always the application context, so holding it statically does not keep an
     * Activity alive.
     */
    private static Context context;
    /** 登录用户：各个取用户的方法读的都是它 */
    private static UserInfo userInfo;
    /**
     * Opened by the first getDbHelper call and reused afterwards; nothing here closes it.
     */
    private static CityDatabase database;
    /**
     * One instance for the whole process. All four location getters return it, so a setter called
     * through one is seen through the others.
     */
    private static final Place place = new Place();
    /**
     * Held only in memory, so recorded times are lost when the process ends. Putting an existing
     * key overwrites the earlier time.
     */
    private static final Map<String, Long> times = new HashMap<String, Long>();

    public static float density, screenDensity;
    public static int screenWidth, screenHeight;
    public static String serialNumber = "", token = "", userToken = "", sessionToken = "", sessionId = "";
    public static ArrayList<CodeItem> codeItems = new ArrayList<CodeItem>();

    public static void init(Context ctx) {
        // Reloads the area table on every call, so calling init again rebuilds codeItems from the
        // asset.
        context = ctx.getApplicationContext();
        codeItems = readCodeItems();
    }

    /** 省、市、区县代码表 (assets/AreaCode.txt)，联系信息变更的地区选择用 */
    private static ArrayList<CodeItem> readCodeItems() {
        ArrayList<CodeItem> items = new ArrayList<CodeItem>();
        // Any read or parse error is swallowed. Rows parsed before the error stay in the list and
        // the rest are dropped: if the fourth row lacks code, only the first three are returned. A
        // failure before the first row gives an empty list.
        try {
            JSONArray rows = new JSONArray(FileUtils.readAssetText("AreaCode.txt"));
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                CodeItem item = new CodeItem();
                item.id = row.getLong("id");
                item.parentId = row.getLong("parentId");
                item.type = row.getInt("type");
                item.code = row.getString("code");
                item.name = row.getString("name");
                items.add(item);
            }
        } catch (Exception e) {
        }
        return items;
    }

    public static Context getInstance() { return context; }

    public static Context getContext() { return context; }

    public static SharedPreferences getPreferences() {
        return context.getSharedPreferences(ServerUrls.PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static UserInfo getUserInfo() { return userInfo; }

    public static UserInfo getUser() { return userInfo; }

    public static UserInfo getCurrentUser() { return userInfo; }

    public static UserInfo getLoginUser() { return userInfo; }

    public static void setUserInfo(UserInfo user) { userInfo = user; }

    public static void setUser(UserInfo user) { userInfo = user; }

    public static void setCurrentUser(UserInfo user) { userInfo = user; }

    public static void saveUserInfo(UserInfo user) { userInfo = user; }

    public static String getServerUrl() { return rehost(SERVER_URL); }

    /** 请求地址的前缀 */
    public static String getBaseUrl() { return ServerUrls.getBaseUrl(); }

    /** 地址保留路径，协议、主机与端口取系统属性 server.url (设了时) */
    public static String rehost(String url) {
        String server = System.getProperty("server.url");
        return server == null || server.length() == 0 ? url : url.replaceFirst("^[a-zA-Z]+://[^/]+", server);
    }

    public static boolean isDemoMode() { return false; }

    public static int getVersionCode() {
        try {
            // Any failure is caught and reported as version 0, including a call before init while
            // context is still null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** 本机标识：首次生成后存在配置里 */
    public static String getDeviceId() {
        // Generated once as a random UUID and saved with commit, which writes synchronously, so
        // later calls read the same value. Clearing the preferences makes the next call produce a
        // new id.
        String id = getPreferences().getString("deviceId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            getPreferences().edit().putString("deviceId", id).commit();
        }
        return id;
    }

    public static String getDeviceToken() { return getDeviceId(); }

    public static CityDatabase getDbHelper() {
        if (database == null) {
            database = new CityDatabase(context).open();
        }
        return database;
    }

    public static CityDatabase getDatabase() { return getDbHelper(); }

    public static Place getLocationInfo() { return place; }

    public static Place getLocation() { return place; }

    public static Place getLocationStore() { return place; }

    public static Place getCityInfo() { return place; }

    /**
     * Writes Constants_claim's package-private field directly; getRegionList then returns this
     * same array.
     */
    public static void setBankList(JSONArray banks) { Constants_claim.regionList = banks; }

    public static void setMenuActive(boolean active) {
    }

    /** 记下某一操作 (如发送验证码) 的时间 */
    public static void putLong(String key, long time) { times.put(key, time); }

    /**
     * This method and the other time savers below all delegate to putLong and share one key space.
     * The same key written through two of them keeps only the last time.
     */
    public static void saveCodeSendTime(String key, long time) { putLong(key, time); }

    public static void saveTimestamp(String key, long time) { putLong(key, time); }

    public static void saveSendTime(String key, long time) { putLong(key, time); }

    public static void putTime(String key, long time) { putLong(key, time); }

    public static void setTimestamp(String key, long time) { putLong(key, time); }

    public static void saveTime(String key, long time) { putLong(key, time); }

    public static void setUpdateTime(String key, long time) { putLong(key, time); }

    /** 当前位置与所选城市 */
    public static class Place {
        /**
         * town and latLng have setters but no getters, so their values cannot be read back through
         * Place.
         */
        private String province, city, town, latLng, cityCode, cityName;

        public String getProvince() { return province; }
        public void setProvince(String province) { this.province = province; }
        public String getCity() { return city; }
        public void setCity(String city) { this.city = city; }
        public void setTown(String town) { this.town = town; }
        public void setLatLng(String latLng) { this.latLng = latLng; }
        public String getCityCode() { return cityCode; }
        public void setCityCode(String cityCode) { this.cityCode = cityCode; }
        public String getCityName() { return cityName; }
        public void setCityName(String cityName) { this.cityName = cityName; }
    }
}

/*
 * Stores login credentials, first-start and guide flags, the chosen province city and
 * table-creation flags in the SharedPreferences supplied by AppContext, and looks for an su binary
 * to report a rooted device. The preferences object is fetched once when the class loads, so
 * AppContext must be able to return it before any member here is first used. Every setter opens an
 * editor, writes one or two keys and calls commit, which writes synchronously; its result is
 * ignored. The password and user name pass through AesCipher on the way in and out, with marker
 * keys recording whether the stored value is encrypted.
 */
package com.daldetro.ebz.common.app;

import android.content.SharedPreferences;

import com.daldetro.ebz.common.keyboard.AesCipher;

import java.io.File;

public class AppPrefs {
    private static SharedPreferences prefs;

    /**
     * Caches the isDeviceRooted answer: -1 until the first check, then 0 or 1 for the rest of the
     * process.
     */
    private static int rootStatus = -1;
    public static final String KEY_LOGIN_USER_NAME = "LOGIN_USER_NAME";
    public static final String KEY_LOGIN_USER_PASSWORD = "LOGIN_USER_PASSWORD";
    public static final String KEY_PROVINCE_CITY = "PROVINCE_CITY";
    public static final String KEY_START_FIRST = "START_FIRST";

    private static final String KEY_STARTING_GUIDE_SHOWED = "STARTING_GUIDE_SHOWED";

    public static final String KEY_IS_LOGIN = "IS_LOGIN";

    private static final String KEY_ONE_N_CITY_TABLE_HAS_CREATED = "ONE_N_CITY_TABLE_HAS_CREATED";
    private static final String KEY_CUS_CENTER_CITY_TABLE_HAS_CREATED = "CUS_CENTER_CITY_TABLE_HAS_CREATED";

    //密码加密判断
    public static final String KEY_LOGIN_USER_PWD_ENC = "LOGIN_USER_PWD_ENC";
    /**
     * setLoginUserName writes the string "1" under this key; getLoginUserName decrypts the stored
     * name only when it finds that marker, and otherwise returns the stored value as is.
     */
    public static final String KEY_LOGIN_USER_NAME_LOG = "LOGIN_USER_NAME_LOG";


    private static final int STATUS_UNKNOWN = -1;
    private static final int STATUS_NO = 0;
    private static final int STATUS_YES = 1;

    /**
     * 60 * 1000 milliseconds, that is 60 seconds.
     */
    public static final long DEFAULT_TIMEOUT = 60 * 1000;

    static {
        prefs = AppContext.getPreferences();
    }

    public static int getStartFirst() {
        // Returns -1 when the key was never written.
        return prefs.getInt(KEY_START_FIRST, -1);
    }

    public static void setStartFirst(final int nStartFirst) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_START_FIRST, nStartFirst);
        editor.commit();
    }

    public static void setProvinceCity(final String provinceCity) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_PROVINCE_CITY, provinceCity);
        editor.commit();
    }

    public static void setStartingGuideShown(final boolean startingGuideShown) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY_STARTING_GUIDE_SHOWED, startingGuideShown);
        editor.commit();
    }

    public static String getProvinceCity() {
        return prefs.getString(KEY_PROVINCE_CITY, null);
    }

    public static void setLoginUserPassword(final String password) {
        SharedPreferences.Editor editor = prefs.edit();
        // A null or empty password writes nothing, so any password stored earlier stays in place.
        if(password != null && !"".equals(password)) {
            //密码存储加密
            String tempStrPwd = AesCipher.encrypt(password);
            // An output equal to the input counts as a failed encryption: the plain password is
            // stored and the encrypted marker is not written.
            if(password.equals(tempStrPwd)) {
                //加密失败
                editor.putString(KEY_LOGIN_USER_PASSWORD, password);
            } else {
                // Only this branch sets the marker that getLoginUserPassword checks before
                // decrypting.
                editor.putString(KEY_LOGIN_USER_PASSWORD, tempStrPwd);
                editor.putBoolean(KEY_LOGIN_USER_PWD_ENC, true);
            }
            editor.commit();
        }
    }

    public static void setOneNCityTableCreated(final boolean created) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY_ONE_N_CITY_TABLE_HAS_CREATED, created);
        editor.commit();
    }

    public static void setLoginUserName(final String userName) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_LOGIN_USER_NAME_LOG, "1");
        // Unlike the password, the name is always stored as the cipher output, with no check that
        // encryption changed it.
        editor.putString(KEY_LOGIN_USER_NAME, AesCipher.encrypt(userName));
        editor.commit();
    }

    public static void setCusCenterCityTableCreated(final boolean created) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY_CUS_CENTER_CITY_TABLE_HAS_CREATED, created);
        editor.commit();
    }

    public static boolean isStartingGuideShown() {
        return prefs.getBoolean(KEY_STARTING_GUIDE_SHOWED, false);
    }

    public static void setLoginFlag(final String loginFlag) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_IS_LOGIN, loginFlag);
        editor.commit();
    }

    public static boolean isOneNCityTableCreated() {
        return prefs.getBoolean(KEY_ONE_N_CITY_TABLE_HAS_CREATED, false);
    }

    public static boolean isCusCenterCityTableCreated() {
        return prefs.getBoolean(KEY_CUS_CENTER_CITY_TABLE_HAS_CREATED, false);
    }

    public static String getLoginUserPassword() {
        //密码解密
        String tempLoginPwd = prefs.getString(KEY_LOGIN_USER_PASSWORD, null);
        // When no password is stored, the result is an empty string, never null.
        if(tempLoginPwd == null) {
            tempLoginPwd = "";
        } else {
            // Decrypts only when the marker says the stored value was encrypted; otherwise the
            // value is returned as stored.
            boolean bHasEncrypted = prefs.getBoolean(KEY_LOGIN_USER_PWD_ENC, false);
            if(bHasEncrypted) {
                tempLoginPwd = AesCipher.decrypt(tempLoginPwd);
            }
        }
        return tempLoginPwd;
    }

    public static String getLoginUserName() {
        String tempLoginPwd = prefs.getString(KEY_LOGIN_USER_NAME_LOG, null);
        if(tempLoginPwd != null && tempLoginPwd.equals("1")) {
            return AesCipher.decrypt(prefs.getString(KEY_LOGIN_USER_NAME, null));
        }

        return prefs.getString(KEY_LOGIN_USER_NAME, null);
    }

    public static String getLoginFlag() {
        return prefs.getString(KEY_IS_LOGIN, null);
    }

    public static boolean isDeviceRooted() {
        // After the first check, later calls return the cached answer without touching the file
        // system.
        if(rootStatus == STATUS_YES) {
            return true;
        } else if(rootStatus == STATUS_NO) {
            return false;
        }

        // Looks for a file named su in each of these directories; the first one found stops the
        // loop.
        final String[] rootPaths = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
        boolean rooted = false;

        try {
            for(int i = 0; i < rootPaths.length; i++) {
                File tempFile = new File(rootPaths[i] + "su");
                if(tempFile != null && tempFile.exists()) {
                    rooted = true;
                    break;
                }
            }
        } catch (Exception e) {
        }
        // An exception during the search leaves rooted false, and that false is cached as well, so
        // the check is not repeated.
        rootStatus = (rooted ? STATUS_YES : STATUS_NO);

        return rooted;
    }

    /**
     * Checks only two directories and caches nothing, so it can disagree with isDeviceRooted: with
     * su present only under /sbin/, this returns false while isDeviceRooted returns true.
     */
    public static boolean hasSuBinary() {
        boolean value = false;
        try {
            File file = new File("/system/bin/su");
            if (file.exists()) {
                value = true;
            } else {
                file = new File("/system/xbin/su");
                if (file.exists()) {
                    value = true;
                }
            }
        }catch (Exception ex){
            //not root
        }
        return value;
    }

}

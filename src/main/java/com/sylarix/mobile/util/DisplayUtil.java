/*
 * Static helpers that read screen size and density from the context's display metrics, convert dip
 * to pixels, and report the app version, active network type, a device id and build fields used
 * for device registration. Each call reads fresh values; nothing is cached.
 */
package com.sylarix.mobile.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * 屏幕、设备与网络信息
 */
public class DisplayUtil {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	/**
	 * Rounds to the nearest pixel for positive input: 3 dip at density 1.5 gives 4.5 + 0.5 = 5.0,
	 * so 5 px.
	 */
	public static int dip2px(Context context, float dip) {
		return (int) (dip * getDensity(context) + 0.5f);
	}

	public static int dipToPx(Context context, float dip) {
		return dip2px(context, dip);
	}

	/** 应用版本名称 */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/** 当前网络类型（小写，如 wifi、mobile），无网络时 "none" */
	public static String getNetworkType(Context context) {
		// A missing active network and one that exists but is not connected both yield "none";
		// otherwise the platform type name, such as "WIFI", is lowercased.
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info == null || !info.isConnected() ? "none" : info.getTypeName().toLowerCase();
	}

	/** 设备标识 */
	public static String getUuid(Context context) {
		return new DeviceIdProvider(context).getDeviceId().toString();
	}

	public static String getSystemVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getManufacturer() {
		return Build.MANUFACTURER;
	}

	public static String getModel() {
		return Build.MODEL;
	}

	/** 推送登记用的设备类型 */
	public static String getDriverType() {
		return "android";
	}
}

// Stand-in for the card-authentication plugin's Utils: the caller's package name and the last result.
package com.chinapay.authplugin.util;

public class Utils {
	public static String packageName;

	public static void setPackageName(String name) {
		packageName = name;
	}

	public static String getPayResult() {
		return CPGlobaInfo.payResult;
	}
}

// Stand-in for the card-authentication plugin's global state: holds the last result, empty (not completed)
// unless a test sets payResult.
package com.chinapay.authplugin.util;

public class CPGlobaInfo {
	public static String payResult = "";

	public static void init() {
		payResult = "";
	}
}

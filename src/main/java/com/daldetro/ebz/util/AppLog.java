/*
 * Thin static wrappers over Android's Log that write every entry under the single tag "App_Log"
 * and put the caller's own tag into the message text as "tag :: message".
 */
package com.daldetro.ebz.util;

import android.util.Log;

public class AppLog {

	private static final String TAG = "App_Log";

	public static void errorWithThrowable(Object logTag, Object msg, Throwable e) {
		Log.e(TAG, logTag+" :: "+msg, e);
	}
	
	/**
	 * Messages are joined with no separator, so info("X", "a", 1) logs "App_ X :: a1". A null
	 * element appears as "null", and passing no messages leaves nothing after the separator.
	 */
	public static void info(Object logTag, Object... messages) {
		StringBuilder sb = new StringBuilder();
		for (Object object : messages) {
			sb.append(object);
		}
		Log.i(TAG, "App_ " + logTag + " :: " + sb);
	}

	public static void debug(Object logTag, Object... messages) {
		StringBuilder sb = new StringBuilder();
		for (Object object : messages) {
			sb.append(object);
		}
		// Unlike info, this adds "App_" with no space. Warn and error add no prefix at all, so
		// filtering on the message prefix only catches info and debug.
		Log.d(TAG, "App_" + logTag + " :: " + sb);
	}

	public static void warn(Object logTag, Object... messages) {
		StringBuilder sb = new StringBuilder();
		for (Object object : messages) {
			sb.append(object);
		}
		Log.w(TAG, logTag + " :: " + sb);
	}

	public static void error(Object logTag, Object... messages) {
		StringBuilder sb = new StringBuilder();
		for (Object object : messages) {
			sb.append(object);
		}
		Log.e(TAG, logTag + " :: " + sb);
	}
}

// Stand-in for the payment plugin's logger.
package com.calsaro.core;

import android.util.Log;

public class AppLogger {
	public static void log(String tag, String message) {
		Log.d(tag, message);
	}
}

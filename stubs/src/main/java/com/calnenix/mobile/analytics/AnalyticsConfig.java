// Stand-in for the analytics SDK's configuration: logging is off.
package com.calnenix.mobile.analytics;

public class AnalyticsConfig {
	public static boolean isLoggingEnabled() {
		return false;
	}
}

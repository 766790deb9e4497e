// Stand-in for the analytics SDK's helper class: events are no-ops.
package com.calnenix.mobile.analytics;

public class CalnenixUtils {
	public static void analytics_event(String s, String t) {}
}

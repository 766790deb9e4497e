// Stand-in for the analytics SDK's obfuscated event class: every event is a no-op.
package com.calnenix.mobile.analytics;

public class j {
	public static void b() {}
	public static void b(int p) {}
	public static void c() {}
	public static void c(int p) {}
	public static void d() {}
}

// Stand-in for the analytics SDK's obfuscated event class: every event is a no-op.
package com.calnenix.mobile.analytics;

public class f {
	public static void a() {}
	public static void a(String s) {}
	public static void a(boolean b, boolean c, String s) {}
	public static void a(String s, String t, String u, String v) {}
	public static void b(String s) {}
	public static void c(String s) {}
	public static void d(String s) {}
}

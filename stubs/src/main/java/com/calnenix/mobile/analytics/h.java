// Stand-in for the analytics SDK's obfuscated event class: every event is a no-op.
package com.calnenix.mobile.analytics;

public class h {
	public static void b() {}
	public static void c() {}
	public static void d() {}
	public static void f() {}
	public static void h() {}
	public static void i() {}
	public static void j() {}
	public static void k() {}
	public static void l() {}
	public static void n() {}
	public static void o() {}
}

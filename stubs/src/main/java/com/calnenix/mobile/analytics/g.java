// Stand-in for the analytics SDK's obfuscated event class: every event is a no-op.
package com.calnenix.mobile.analytics;

public class g {
	public static void a() {}
	public static void a(String s) {}
	public static void b() {}
	public static void buy() {}
	public static void c() {}
	public static void d() {}
	public static void e() {}
	public static void f() {}
	public static void g() {}
	public static void i() {}
	public static void j() {}
	public static void query() {}
}

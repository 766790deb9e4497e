// Stand-in for the analytics SDK's obfuscated event class: every event is a no-op.
package com.calnenix.mobile.analytics;

public class b_2 {
	public static void a() {}
	public static void b() {}
	public static void c() {}
	public static void d() {}
	public static void e() {}
	public static void f() {}
	public static void g() {}
	public static void h() {}
	public static void i() {}
	public static void a(String s) {}
	public static void b(String s) {}
	public static void c(String s) {}
	public static void d(String s) {}
	public static void e(String s) {}
	public static void f(String s) {}
}

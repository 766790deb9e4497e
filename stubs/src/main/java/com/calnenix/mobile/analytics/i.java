// Stand-in for the analytics SDK's obfuscated event class: every event is a no-op.
package com.calnenix.mobile.analytics;

public class i {
	public static void a() {}
	public static void a(String s) {}
	public static void a(String s, String t) {}
	public static void b() {}
	public static void b(String s, String t) {}
	public static void c() {}
	public static void d() {}
	public static void e() {}
	public static void f() {}
	public static void g() {}
	public static void h() {}
	public static void i() {}
	public static void j() {}
	public static void k() {}
	public static void l() {}
	public static void m() {}
	public static void n() {}
	public static void r() {}
	public static void t() {}
	public static void u() {}
	public static void v() {}
	public static void w() {}
	public static void x() {}
	public static void y() {}
	public static void B() {}
	public static void C() {}
	public static void D() {}
	public static void E() {}
	public static void F() {}
	public static void G() {}
}

/*
 * Launches the app as a launcher would and walks forward through at most five screens. For each
 * screen it prints the class name and the visible text. It then waits up to five simulated
 * seconds, one second at a time, for that screen to request another Activity, and stops when none
 * comes.
 */
package com.sylarix.mobilebiz.chinalife;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * 启动程序：开服务端替身，在 Robolectric 里用真的 Application、清单与资源运行启动 Activity，
 * 依次打印所到每个画面上看得见的文字（闪屏，然后标签页的首页）。
 * 运行：mvn -q test -Dtest=StartApp （名字不以 Test 结尾，平常的测试不跑它）
 */
@RunWith(TestHost.Runner.class)
public class StartApp {
	static final String LAUNCHER = "com.sylarix.mobilebiz.chinalife.ChinalifeIntroduce1Activity";

	@Test
	public void run() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Falls back to the splash class when the package manager finds no launcher intent for the
		// package.
		if (intent == null) intent = new Intent().setClassName(app, LAUNCHER);
		System.out.println("server.url = " + System.getProperty("server.url"));
		Activity screen = TestHost.start(intent);
		for (int n = 1; screen != null && n <= 5; n++) {
			System.out.println("== " + n + ". " + screen.getClass().getSimpleName());
			for (String s : TestHost.shown(screen)) System.out.println("   " + s);
			Activity next = TestHost.next();
			for (int wait = 0; next == null && wait < 5; wait++) {
				TestHost.idleFor(1000);
				next = TestHost.next();
			}
			screen = next;
		}
	}
}

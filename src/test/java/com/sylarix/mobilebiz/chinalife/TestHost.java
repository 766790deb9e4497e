/*
 * Gives every test, and the start program, a fresh process-like environment plus a few helpers for
 * driving screens. The Runner calls startServer before Robolectric creates the application and
 * flagsOff after it. Both calls go through the sandbox's copy of this class, so static fields are
 * changed in the class loader the app uses. The helpers funnel into settle(), which pumps the main
 * looper until AsyncTasks, the stub server and the looper have stayed quiet together. start() and
 * next() open Activities and then settle, and shown() reads visible text.
 */
package com.sylarix.mobilebiz.chinalife;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.app.AppPrefs;

import stubserver.StubServer;

/**
 * 测试与启动运行共用的宿主设置：@RunWith(TestHost.Runner.class) 在应用启动前开好服务端替身 (server.url)
 * 并重置其数据，关掉 sdk-sandbox 标志；另有几个常用操作。TabHost 等四个直通 shadow 列在 robolectric.properties。
 */
public final class TestHost {
	private TestHost() {
	}

	public static class Runner extends RobolectricTestRunner {
		public Runner(Class<?> testClass) throws InitializationError {
			super(testClass);
		}

		@Override
		protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
			// The test runs inside Robolectric's sandbox class loader. Calling TestHost directly
			// from the runner would reach a different copy of its static fields, hence the
			// reflective calls.
			Class<?> host = sandbox.bootstrappedClass(TestHost.class);
			// The server must be up before super.beforeTest, which creates the Application that
			// reads server.url during startup.
			host.getMethod("startServer").invoke(null);
			super.beforeTest(sandbox, method, bootstrappedMethod);
			// Runs once the sandbox environment exists, just before the test method itself.
			host.getMethod("flagsOff").invoke(null);
			// 应用装的崩溃处理会 System.exit：测试里让异常照常报出
			Thread.setDefaultUncaughtExceptionHandler(null);
		}
	}

	/** 开服务端替身（设 server.url），数据回到种子 */
	public static void startServer() {
		StubServer.start();
		StubServer.reset();
		// 每个测试是一次新的“进程”：清掉上一测试留在静态字段里的登录用户、城市库和偏好设置
		AppContext.setUserInfo(null);
		ReflectionHelpers.setStaticField(AppContext.class, "database", null);
		// AppContext.getInstance() is null until an Application exists, so before that there are
		// no stored preferences to clear.
		if (AppContext.getInstance() != null) { // AppPrefs 在类初始化时取一次偏好：清空，像新装的应用
			ReflectionHelpers.<SharedPreferences>getStaticField(AppPrefs.class, "prefs").edit().clear().commit();
		}
	}

	/** 关掉 FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT，否则 SDK 35 上嵌入的子 Activity 起不来 */
	public static void flagsOff() {
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
	}

	/** 执行主线程已到期的消息 */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** 主线程时钟前进 ms 毫秒（延时消息） */
	public static void idleFor(long ms) {
		// Advancing the clock only releases delayed messages; settle() then waits for any requests
		// those messages start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		settle();
	}

	/** 主线程空转，直到后台 AsyncTask 与服务端替身都闲下来（至多 10 秒） */
	public static void settle() {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		int quiet = 0;
		// quiet counts consecutive idle checks, and three in a row are required. A finishing task
		// can post a message that starts another request, and a single idle sample could fall in
		// that gap. After 10 real seconds the loop gives up without throwing.
		for (long end = System.currentTimeMillis() + 10000; quiet < 3 && System.currentTimeMillis() < end;) {
			idle();
			boolean idle = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && StubServer.get().busy() == 0
					&& shadowOf(Looper.getMainLooper()).isIdle();
			quiet = idle ? quiet + 1 : 0;
			try {
				// The real 20 ms sleep lets background threads progress between checks, so three
				// quiet rounds span at least 60 ms.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		// A last pass runs anything posted during the final sleep.
		idle();
	}

	/** 打开 intent 所指的 Activity（create/start/resume）并等它的请求回来 */
	@SuppressWarnings("unchecked")
	public static Activity start(Intent intent) throws ClassNotFoundException {
		// The intent must name an explicit component; setup() drives create, start, postCreate,
		// resume and visible before settle() waits for requests.
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity a = Robolectric.buildActivity(cls, intent).setup().get();
		settle();
		return a;
	}

	/** 下一个被要求打开的 Activity（打开并返回），没有时 null */
	public static Activity next() throws ClassNotFoundException {
		// Removes the oldest recorded start request, so successive calls open successive pending
		// screens.
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return i == null ? null : start(i);
	}

	/** 点击 id 所指的视图，然后 settle() */
	public static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		settle();
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** 画面上看得见的文字（TextView、Button ...），按视图树顺序 */
	public static List<String> shown(Activity a) {
		List<String> out = new ArrayList<>();
		collect(a.getWindow().getDecorView(), out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		// isShown() is false for a hidden view or any of its ancestors, so whole hidden subtrees
		// are skipped; empty TextViews are also left out.
		if (!v.isShown()) return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
	}

	/** 直通 shadow：让真的 TabHost/TabActivity/ActivityGroup 代码运行，子 Activity 才会启动 */
	@Implements(TabHost.class)
	public static class TabHostPass extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class TabSpecPass {
	}

	@Implements(ActivityGroup.class)
	public static class ActivityGroupPass extends ShadowActivity {
	}

	@Implements(TabActivity.class)
	public static class TabActivityPass extends ShadowActivity {
	}
}

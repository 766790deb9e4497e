package com.sylarix.mobilebiz.chinalife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.sylarix.mobile.widget.LauncherItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * 启动 (S1) 与首页服务宫格 (S2)
 */
@RunWith(TestHost.Runner.class)
public class StartTest {

	static Intent open(Class<?> cls) {
		return new Intent(RuntimeEnvironment.getApplication(), cls);
	}

	/** S1：闪屏向服务端取开关，再打开主界面；首页在第一个标签，广告取自服务端 */
	@Test
	public void launchShowsSplashThenHome() throws Exception {
		Activity splash = TestHost.start(open(ChinalifeIntroduce1Activity.class));
		assertTrue(StubServer.get().calls.contains("version/getShow"));
		assertTrue(splash.isFinishing());
		LauncherTabHostActivity host = (LauncherTabHostActivity) TestHost.next();
		assertEquals(4, host.getTabWidget().getTabCount());
		assertEquals(0, host.getTabHost().getCurrentTab());
		ChinaLifeActivity home = (ChinaLifeActivity) host.getCurrentActivity();
		assertEquals(2, home.bannerViews.size());
		assertEquals("Y", ((CustomApplication) home.getApplication()).getOperatorCode());
		assertTrue(StubServer.get().calls.contains("version/getVersion"));
	}

	/** S2：首页宫格的“保单查询”打开保单查询，“添加”打开服务列表，连按两次返回退出；index 2 打开登录标签 */
	@Test
	public void gridTileOpensItsScreen() throws Exception {
		LauncherTabHostActivity host = (LauncherTabHostActivity) TestHost.start(open(LauncherTabHostActivity.class));
		ChinaLifeActivity home = (ChinaLifeActivity) host.getCurrentActivity();
		tap(home.serviceState, "保单查询");
		assertEquals(PolicyQueryStep1.class.getName(), nextStarted());
		tap(home.serviceState, "添加");
		assertEquals(PensionServiceList.class.getName(), nextStarted());
		// 返回键：第一次只提示，两秒内再按才退出
		home.onBackPressed();
		assertFalse(home.isFinishing());
		home.onBackPressed();
		assertTrue(home.isFinishing());

		host = (LauncherTabHostActivity) TestHost.start(open(LauncherTabHostActivity.class).putExtra("index", 2));
		assertEquals(AccidentLogin.class, host.getCurrentActivity().getClass());
	}

	static String nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
	}

	/** 点宫格上标题为 title 的一项 */
	static void tap(View v, String title) {
		if (v instanceof AdapterView) {
			AdapterView<?> grid = (AdapterView<?>) v;
			for (int i = 0; i < grid.getCount(); i++) {
				if (title.equals(((LauncherItem) grid.getItemAtPosition(i)).getTitle())) {
					grid.performItemClick(null, i, i);
					TestHost.settle();
				}
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tap(((ViewGroup) v).getChildAt(i), title);
		}
	}
}

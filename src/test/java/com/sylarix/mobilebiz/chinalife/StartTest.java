/*
 * Drives the launch path and the home grid through TestHost. The tests assert on the screens that
 * open and on the calls and records the stub server keeps. A tap goes through tap(), which
 * searches the view tree for an AdapterView item whose LauncherItem title matches. Each
 * interaction ends in TestHost.settle(), so background requests and queued messages finish before
 * the assertions run. Started screens come from Robolectric's record of start requests:
 * nextStarted() reads only the class name, while TestHost.next() actually opens the screen.
 */
package com.sylarix.mobilebiz.chinalife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.daldetro.ebz.common.app.AppContext;
import com.sylarix.mobile.widget.LauncherItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * 启动与首页服务宫格
 */
@RunWith(TestHost.Runner.class)
public class StartTest {

	/**
	 * Builds an explicit intent against the Robolectric application, so a screen can be started
	 * directly without going through the launcher.
	 */
	static Intent open(Class<?> cls) {
		return new Intent(RuntimeEnvironment.getApplication(), cls);
	}

	/** 闪屏向服务端取开关，再打开主界面；首页在第一个标签，广告取自服务端 */
	@Test
	public void launchShowsSplashThenHome() throws Exception {
		Activity splash = TestHost.start(open(ChinalifeIntroduce1Activity.class));
		assertTrue(StubServer.get().calls.contains("version/getShow"));
		assertTrue(splash.isFinishing());
		// The splash only requests the main screen; next() opens it, so its tabs and its embedded
		// first child exist.
		LauncherTabHostActivity host = (LauncherTabHostActivity) TestHost.next();
		assertEquals(4, host.getTabWidget().getTabCount());
		assertEquals(0, host.getTabHost().getCurrentTab());
		ChinaLifeActivity home = (ChinaLifeActivity) host.getCurrentActivity();
		assertEquals(2, home.bannerViews.size());
		assertEquals("Y", ((CustomApplication) home.getApplication()).getOperatorCode());
		assertTrue(StubServer.get().calls.contains("version/getVersion"));
	}

	/** 首页宫格的“保单查询”打开保单查询，“添加”打开服务列表，“人工服务”打开客服电话框，连按两次返回退出；index 2 打开登录标签 */
	@Test
	public void gridTileOpensItsScreen() throws Exception {
		LauncherTabHostActivity host = (LauncherTabHostActivity) TestHost.start(open(LauncherTabHostActivity.class));
		ChinaLifeActivity home = (ChinaLifeActivity) host.getCurrentActivity();
		tap(home.serviceState, "保单查询");
		// nextStarted() removes the request it reads, so each check sees exactly the screen that
		// the preceding tap asked for.
		assertEquals(PolicyQueryStep1.class.getName(), nextStarted());
		tap(home.serviceState, "添加");
		assertEquals(PensionServiceList.class.getName(), nextStarted());
		// 人工服务：客服电话框标题在前，号码在各自一行里，点哪一行拨那一行的号码，取消关闭
		tap(home.serviceState, "人工服务");
		Dialog hotline = ShadowDialog.getLatestDialog();
		assertTrue(AccountTest.dialog(), AccountTest.dialog().startsWith("客服电话||车险销售：|4008007007|客户服务：|95519|寿险销售：|4008777777|养老理财：|95519-6|"));
		tapNumber("95519");
		assertEquals("tel:95519", ServicesTest.started().getDataString());
		tapNumber("车险销售：");
		assertEquals("tel:4008007007", ServicesTest.started().getDataString());
		tapNumber("寿险销售：");
		assertEquals("tel:4008777777", ServicesTest.started().getDataString());
		AccountTest.press("取消");
		assertFalse(hotline.isShowing());
		// 返回键：第一次只提示，两秒内再按才退出
		home.onBackPressed();
		assertFalse(home.isFinishing());
		home.onBackPressed();
		assertTrue(home.isFinishing());

		// A fresh host opened with index 2 selects the third tab, whose current child must be the
		// login screen.
		host = (LauncherTabHostActivity) TestHost.start(open(LauncherTabHostActivity.class).putExtra("index", 2));
		assertEquals(AccidentLogin.class, host.getCurrentActivity().getClass());
	}

	/** 已在主程序登录时，“e宝账”以该账户登录 e 服务大厅，作为该客户 */
	@Test
	public void ebzHallWithMainAppLogin() throws Exception {
		// The account logged in here is the one the hall must adopt; this is checked against both
		// AppContext and the stub server's user record.
		AccountTest.login("zhangsan", "abc123");
		LauncherTabHostActivity host = (LauncherTabHostActivity) TestHost.start(open(LauncherTabHostActivity.class));
		tap(((ChinaLifeActivity) host.getCurrentActivity()).serviceState, "e宝账");
		Activity hall = TestHost.next();
		assertTrue(hall instanceof com.daldetro.ebz.ui.welcome.MainActivity);
		assertTrue(TestHost.shown(hall).contains("e宝"));
		assertEquals("zhangsan", AppContext.getUser().getUsername());
		assertEquals("C1001", StubServer.get().state.find("users", "username", "zhangsan").getString("customerId"));
	}

	/** 点最近的对话框上显示 text 的号码：点击落到包着它的那一行 */
	static void tapNumber(String text) {
		View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
		while (!v.hasOnClickListeners()) v = (View) v.getParent();
		v.performClick();
		TestHost.settle();
	}

	static View find(View v, String text) {
		// Depth-first search in child order that returns the first TextView whose whole text
		// equals text, or null when there is none.
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), text);
			if (f != null) return f;
		}
		return null;
	}

	static String nextStarted() {
		// Throws a NullPointerException when nothing was started, so it is only called right after
		// a tap that must open a screen.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
	}

	/** 点宫格上标题为 title 的一项 */
	static void tap(View v, String title) {
		if (v instanceof AdapterView) {
			AdapterView<?> grid = (AdapterView<?>) v;
			for (int i = 0; i < grid.getCount(); i++) {
				// Every item of a grid is assumed to be a LauncherItem; any other item type makes
				// this cast throw.
				if (title.equals(((LauncherItem) grid.getItemAtPosition(i)).getTitle())) {
					// Every matching item is clicked, not just the first, and nested groups are
					// searched too. performItemClick gets no view and uses the position as the id.
					grid.performItemClick(null, i, i);
					TestHost.settle();
				}
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tap(((ViewGroup) v).getChildAt(i), title);
		}
	}
}

/*
 * Drives the home launcher grid into the service hall under Robolectric. The first test checks
 * that a logged-out hall shows its not-logged-in text and that a gated entry starts the login
 * activity group with a method extra. The second checks that a logged-in hall rebuilt by
 * recreate() stays logged in. Both tests start the tab host, find the grid item by title through
 * the recursive tap helper, and read what the click started from the shadow application's recorded
 * intents.
 */
package com.daldetro.ebz.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.ui.loginandregister.LoginManagerActivityGroup;
import com.daldetro.ebz.ui.policy.PolicyActivity;
import com.sylarix.mobile.widget.LauncherItem;
import com.sylarix.mobilebiz.chinalife.LauncherTabHostActivity;
import com.sylarix.mobilebiz.chinalife.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * 首页宫格的“e宝账”打开 e 服务大厅；未登录时点受限的入口转到登录
 */
@RunWith(TestHost.Runner.class)
public class HallTest {

	@Test
	public void hallOpensFromHomeAndGatedEntryAsksLogin() throws Exception {
		LauncherTabHostActivity host = (LauncherTabHostActivity) TestHost.start(
				new Intent(RuntimeEnvironment.getApplication(), LauncherTabHostActivity.class));
		// tap walks the whole decor view of the current tab, so it finds the grid wherever the
		// layout nests it.
		tap(host.getCurrentActivity().getWindow().getDecorView(), "e宝账");
		MainActivity hall = (MainActivity) TestHost.next();
		assertTrue(TestHost.shown(hall).contains("未登录"));

		TestHost.click(hall, R.id.hongli_entry);
		// The next recorded intent must be the login one, so the gated entry did not open anything
		// before asking for login.
		Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(LoginManagerActivityGroup.class.getName(), login.getComponent().getClassName());
		// The method extra carries the same word as the entry id that was clicked.
		assertEquals("hongli", login.getStringExtra("method"));
	}

	/** 已登录时转屏：大厅重建后仍是登录状态，"我的保单"仍打开保单列表 */
	@Test
	public void rotatingTheHallKeepsTheLogin() throws Exception {
		// The user is put into AppContext before the host starts, so the hall is built already
		// logged in.
		UserInfo user = new UserInfo();
		user.setUsername("changeuser");
		AppContext.setUserInfo(user);
		LauncherTabHostActivity host = (LauncherTabHostActivity) TestHost.start(
				new Intent(RuntimeEnvironment.getApplication(), LauncherTabHostActivity.class));
		tap(host.getCurrentActivity().getWindow().getDecorView(), "e宝账");
		// Building the hall through a controller from the recorded intent, instead of
		// TestHost.next(), gives a handle that recreate() can act on.
		ActivityController<MainActivity> hall = Robolectric.buildActivity(MainActivity.class,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
		// recreate() tears down and rebuilds the activity as a configuration change does; the
		// later checks use hall.get(), which returns the new instance.
		hall.recreate();
		TestHost.settle();
		assertTrue(TestHost.shown(hall.get()).contains("e宝"));
		TestHost.click(hall.get(), R.id.policy_entry);
		assertEquals(PolicyActivity.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}

	/** 点宫格上标题为 title 的一项 */
	static void tap(View v, String title) {
		// Only adapter views are searched for items, and their children are not recursed into;
		// every position whose LauncherItem title matches is clicked, so a duplicate title would
		// be clicked twice.
		if (v instanceof AdapterView) {
			AdapterView<?> grid = (AdapterView<?>) v;
			for (int i = 0; i < grid.getCount(); i++) {
				if (grid.getItemAtPosition(i) instanceof LauncherItem && title.equals(((LauncherItem) grid.getItemAtPosition(i)).getTitle())) {
					// performItemClick is given a null view and uses position i as the id too.
					grid.performItemClick(null, i, i);
					TestHost.settle();
				}
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tap(((ViewGroup) v).getChildAt(i), title);
		}
	}
}

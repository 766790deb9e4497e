/*
 * Tab host for home, service, center and more at indexes 0–3. tabs is static and set in onCreate,
 * so the static switchTab lets other screens change tabs, but only after this activity has been
 * created.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：首页、保险服务、个人中心（登录）、更多四个标签。index 选中标签（2 为登录），
 * flag2、name、isOpenAction、isloginlayout 转给登录标签，call 转给首页（打开客服电话）
 */
public class LauncherTabHostActivity extends TabHostDefaultActivity {
	/** 各标签页的返回键经此回到首页 */
	public static Handler handler = new TabResetHandler();
	private static TabHost tabs;

	public static void switchTab(int index) {
		tabs.setCurrentTab(index);
	}

	@Override
	protected List<TabItem> createTabItems() {
		Intent in = getIntent();
		// The center tab always opens AccidentLogin with flag "launcher" plus the caller's extras;
		// isloginlayout defaults to true.
		Intent login = new Intent(this, AccidentLogin.class).putExtra("flag", "launcher")
				.putExtra("flag2", in.getStringExtra("flag2")).putExtra("name", in.getStringExtra("name"))
				.putExtra("isOpenAction", in.getStringExtra("isOpenAction"))
				.putExtra("isloginlayout", in.getBooleanExtra("isloginlayout", true));
		List<TabItem> items = new ArrayList<TabItem>();
		// Add order fixes the indexes used by switchTab: ChinaLifeActivity uses 1 for service and
		// 2 for center.
		items.add(new TabItem(this, "home", R.drawable.tab_bar_home_icon_selector, R.string.tab_home,
				new Intent(this, ChinaLifeActivity.class).putExtra("call", in.getBooleanExtra("call", false))));
		items.add(new TabItem(this, "service", R.drawable.tab_bar_service_icon_selector, R.string.tab_service,
				new Intent(this, MyPolicyService.class)));
		items.add(new TabItem(this, "center", R.drawable.tab_bar_center_icon_selector, R.string.tab_center, login));
		items.add(new TabItem(this, "more", R.drawable.tab_bar_more_icon_selector, R.string.tab_more,
				new Intent(this, MoreFunction.class)));
		return items;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tabs = getTabHost();
		// Runs after tabs is assigned; a missing index extra selects home.
		switchTab(getIntent().getIntExtra("index", 0));
	}
}

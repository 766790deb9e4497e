/*
 * Shows the "more" menu list and rebuilds its adapter on every resume, after refreshing isOperator
 * from the stored OperatorFlag.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;
import android.widget.ListView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.datastore.BizPreferences;

/**
 * 更多
 */
public class MoreFunction extends BaseActivity {
	private BizPreferences dataStore;
	private ListView menuList;
	private MoreFunctionAdapter menuAdapter;
	/**
	 * menuTitles and menuIcons are parallel arrays: the same index gives a title and its icon.
	 */
	String[] menuTitles = { "示例新闻", "示例大讲堂", "路况查询", "保险知识", "关于示例", "业务员空间" };
	int[] menuIcons = { R.drawable.gsxw, R.drawable.gsdjt, R.drawable.luk,
			R.drawable.bxzs, R.drawable.gygs, R.drawable.ywykj };
	boolean isOperator;

	@Override
	public void onBackPressed() {
		// super is not called, so back does not finish this screen here; it only sends empty
		// message 0 to LauncherTabHostActivity.handler.
		LauncherTabHostActivity.handler.sendEmptyMessage(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);
		setTitleBarLeft(false, "更多");
		menuList = (ListView) findViewById(R.id.menu_list);
		menuAdapter = new MoreFunctionAdapter(this);
		menuList.setAdapter(menuAdapter);
		menuList.setOnItemClickListener(new MoreFunctionItemClickListener(this));

	}

	@Override
	protected void onResume() {
		super.onResume();
		dataStore = new BizPreferences(this);
		// Only "Y" sets isOperator; any other value, or none, clears it.
		String flag = dataStore.getString("OperatorFlag");
		if ("Y".equals(flag)) {
			isOperator = true;
		} else {
			isOperator = false;
		}
		// A fresh adapter is set on every resume, after isOperator has been updated.
		menuAdapter = new MoreFunctionAdapter(this);
		menuList.setAdapter(menuAdapter);
	}
}

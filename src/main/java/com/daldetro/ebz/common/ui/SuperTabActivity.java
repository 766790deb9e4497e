/*
 * Same stack registration as SuperActivity, for screens that must extend TabActivity instead.
 * Overrides of onCreate or onDestroy must call super to stay registered.
 */
package com.daldetro.ebz.common.ui;

import android.app.TabActivity;
import android.os.Bundle;

import com.daldetro.ebz.common.util.ActivityNavigator;

/**
 * 带标签页界面的基类：创建时登记到界面栈，销毁时移出
 */
public class SuperTabActivity extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityNavigator.add(this);
	}

	@Override
	protected void onDestroy() {
		ActivityNavigator.remove(this);
		super.onDestroy();
	}
}

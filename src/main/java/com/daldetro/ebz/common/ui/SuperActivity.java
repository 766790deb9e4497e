/*
 * Adds each screen to ActivityNavigator after super.onCreate and removes it before
 * super.onDestroy, so class-based finishing reaches every subclass that keeps these super calls.
 */
package com.daldetro.ebz.common.ui;

import android.app.Activity;
import android.os.Bundle;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.ActivityNavigator;

/**
 * e服务各界面的基类：创建时登记到界面栈，销毁时移出
 */
public class SuperActivity extends Activity {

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

	/** 请求结果回调，子类按需处理 */
	public void handleFailure(ApiResult result) {
	}
}

/*
 * The static handler is replaced on each onCreate and, being created on the main thread, posts to
 * the main looper; it is null before that.
 */
package com.daldetro.ebz.ui.xinaccount;

import android.os.Bundle;
import android.os.Handler;

import com.daldetro.ebz.common.ui.SuperActivity;

/**
 * 账户主界面：登录、注册、身份认证与服务密码设置可转到这里；handler 供这些界面通知它刷新
 */
public class XinAccountMainActivity extends SuperActivity {
	public static Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
	}
}

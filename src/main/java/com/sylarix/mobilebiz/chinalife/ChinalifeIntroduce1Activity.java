/*
 * Launch screen that shows a layout and sends one version/getShow request carrying the app
 * version; IntroduceSplashHandler receives the reply, so any move onward happens there.
 */
package com.sylarix.mobilebiz.chinalife;

import android.app.Activity;
import android.os.Bundle;

import com.sylarix.mobile.net.AppConfig;

/**
 * 闪屏（启动入口）：向服务端取 "Show" 开关，回来后（失败时一秒后）打开主界面
 */
public class ChinalifeIntroduce1Activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chinalife_intro1);
		AppConfig.request(this, "version", "getShow",
				new String[][] { { "AppVersion", ((CustomApplication) getApplication()).getVersion() } },
				new IntroduceSplashHandler(this, this, false));
	}
}

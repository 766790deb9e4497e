/*
 * Shows the traffic page in a web view by putting the title, the back-button flag and the url on
 * its own intent before BaseWebViewActivity runs its creation.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;

import com.sylarix.mobile.BaseWebViewActivity;
import com.sylarix.mobile.net.AppConfig;

/**
 * 路况查询：显示服务端的实时路况页面
 */
public class RealTimeTraffic extends BaseWebViewActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The url drops the last path segment of AppConfig.baseUrl and appends /traffic.html, so
		// a/b/c becomes a/b/traffic.html. A baseUrl with no slash makes lastIndexOf return -1 and
		// substring throw.
		getIntent().putExtra("title", "路况查询").putExtra("showLeftButton", true)
				.putExtra("url", AppConfig.baseUrl.substring(0, AppConfig.baseUrl.lastIndexOf("/")) + "/traffic.html");
		super.onCreate(savedInstanceState);
	}
}

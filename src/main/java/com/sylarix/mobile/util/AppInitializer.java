/*
 * Starts one shared location client. init stores the callback each time, builds and starts the
 * client only once, and always asks for a fresh fix. release stops the client so the next init
 * builds it again.
 */
package com.sylarix.mobile.util;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 启动定位：每次定位结果经 {@link LocationReceiver} 交给 {@link #callback}
 */
public class AppInitializer {
	public static LocationCallback callback;
	private static LocationClient client;

	public static void init(Context context, LocationCallback locationCallback) {
		callback = locationCallback;
		if (client == null) {
			// The application context keeps the long-lived client from holding an activity.
			client = new LocationClient(context.getApplicationContext());
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);
			option.setCoorType("bd09ll");
			option.setIsNeedAddress(true);
			client.setLocOption(option);
			client.registerLocationListener(new LocationReceiver());
			client.start();
		}
		client.requestLocation();
	}

	public static void release() {
		if (client != null) {
			client.stop();
			client = null;
		}
	}
}

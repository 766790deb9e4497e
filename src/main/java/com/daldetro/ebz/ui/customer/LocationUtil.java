/*
 * startLocation begins Baidu location updates with GPS on and an 888 ms scan span, handing fixes
 * to a LocationReceiver that stops the client. queryCode looks up a city code in the local
 * database by name prefix.
 */
package com.daldetro.ebz.ui.customer;

import android.content.Context;
import android.database.Cursor;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.daldetro.ebz.common.app.AppContext;

public class LocationUtil {
	public static void startLocation(Context context) {
		final LocationClient mLocClient = new LocationClient(context);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setScanSpan(888); // 定位间隔（毫秒）
		option.setProdName("txwx");
		mLocClient.setLocOption(option);
		mLocClient.start();

		mLocClient.registerLocationListener(new LocationReceiver(mLocClient));
	}

	public static String queryCode(String currentCity) {
		String code = null;
		Cursor cursor = AppContext.getDbHelper().queryCitiesByPrefix(currentCity);
		// Returns the second column of the first matching row, or null when the cursor is null or
		// empty. The cursor is closed either way.
		if (cursor != null && cursor.moveToFirst()) {
			code = cursor.getString(1);
		}
		if (cursor != null) {
			cursor.close();
		}
		System.out.println("code" + code);
		return code;
	}
}

/*
 * Gets the device's location with the Baidu location client and stores the coordinates, province
 * and city in the app's shared location info. onPreExecute shows a loading dialog and starts the
 * client, whose listener writes each fix into a volatile field. doInBackground polls that field
 * for up to ten seconds and classifies the fix. onPostExecute stops the client, dismisses the
 * dialog and passes 1 for success or -1 for failure to the callback.
 */
package com.daldetro.ebz.task;

import android.content.Context;
import android.os.AsyncTask;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.ui.dialog.RatingDialog;

public class LocationCityTask extends AsyncTask<String, Integer, Integer> {

	private int result = -1;

	/**
	 * Written by the location listener and read by the polling loop on the background thread;
	 * volatile makes each new fix visible to that loop. The listener ignores null fixes.
	 */
	private volatile BDLocation location = null;

	private LocationClient locClient = null;

	private RatingDialog dialog = null;

	private LocationCityCallback callback = null;

	public LocationCityTask(Context context, LocationCityCallback callback) {
		dialog = DialogUtils.createLoadingDialog(context, null);
		this.callback = callback;
	}

	protected Integer locate(String... params) {
		long begin = System.currentTimeMillis();
		// Checks every 100 ms and stops at the first fix or once more than ten seconds have
		// passed, whichever comes first. An interrupt only cuts one sleep short.
		while (System.currentTimeMillis() - begin <= 10 * 1000
				&& location == null) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {

			}
		}

		// With no fix within the wait, the task returns -1 without touching the stored location
		// info.
		if (location == null) {
			return -1;
		}

		// Types 61, 65 and 161 count as success; 62, 63 and any other value give -1.
		switch (location.getLocType()) {
		case 61:// GPS定位结果
			result = 1;
			break;
		case 62:
			result = -1;
			break;
		case 63:
			result = -1;
			break;
		case 65:
			result = 1;
			break;
		case 161:// 网络定位结果
			result = 1;
			break;
		default:
			result = -1;
			break;
		}
		if (result == 1) {
			double latitude = location.getLatitude();
			double longitude = location.getLongitude();
			// Saved as "latitude,longitude" text, for example 39.9,116.4.
			String LocOffset = latitude + "," + longitude;
			AppContext.getLocationInfo().setLatLng(LocOffset);
			String province = location.getProvince();
			String city = location.getCity();
			System.out.println(province + "||" + city);
			// A province ending in 市 also loses the city's last character, so province 北京市 with
			// city 北京市 becomes 北京 and 北京. A trailing 省 trims only the province, so 广东省 becomes 广东.
			if (province.endsWith("市") || province.endsWith("省")) {
				if (province.endsWith("市")) {
					city = city.substring(0, city.length() - 1);
				}
				province = province.substring(0, province.length() - 1);
			}
			// Applied after the first trim, so 内蒙古自治区 becomes 内蒙古.
			if (province.endsWith("自治区")) {
				province = province.substring(0, province.length() - 3);
			}
			AppContext.getLocationInfo().setProvince(province);
			AppContext.getLocationInfo().setCity(city);
			result = 1;
		}

		return result;
	}

	protected void deliver(Integer response) {
		super.onPostExecute(response);
		dialog.dismiss();
		callback.onResult(response);
	}

	@Override
	protected Integer doInBackground(String... params) {
		return locate(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		// Stopped on the main thread before reporting, so the client is not left running after the
		// task ends.
		if (locClient != null) {
			locClient.stop();
		}
		deliver(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog.show();

		locClient = new LocationClient(AppContext.getInstance());
		locClient.registerLocationListener(new BDLocationListener() {
			public void onReceiveLocation(BDLocation loc) {
				if (loc != null) {
					location = loc;
				}
			}

			public void onReceivePoi(BDLocation poi) {
			}
		});
		LocationClientOption option = new LocationClientOption();
		option.setScanSpan(5000);
		option.setOpenGps(true);
		option.setCoorType("bd09ll"); // 设置坐标类型
		// setScanSpan is called twice; 888 is the value set last.
		option.setScanSpan(888);
		option.setProdName("txwx");
		locClient.setLocOption(option);
		locClient.start();
	}
}

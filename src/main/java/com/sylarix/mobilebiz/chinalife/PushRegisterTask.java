/*
 * Polls until a location and both push session fields are set or the time limit passes, then
 * registers them with the accidentNew regPushInfo call, sending latitude as x, longitude as y and
 * the driver type.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.util.DisplayUtil;

class PushRegisterTask implements Runnable {
	final ChinaLifeActivity activity;

	PushRegisterTask(ChinaLifeActivity chinaLifeActivity) {
		activity = chinaLifeActivity;
	}

	@Override
	public void run() {
		// Elapsed milliseconds; the loop refreshes activity.currentTime on each pass and compares
		// the difference against 300000.
		long elapsed = activity.currentTime - activity.startTime;
		// 最多等待5分钟，直到定位和推送信息都已获取
		while (elapsed < 300000
				&& (activity.location == null || CustomApplication.sessionFieldD == ""
						|| CustomApplication.sessionFieldC == "")) {
			activity.currentTime = System.currentTimeMillis();
			elapsed = activity.currentTime - activity.startTime;
			// The location is fetched from the application only until the first non-null value,
			// which is then kept.
			if (activity.location == null) {
				activity.location = ((CustomApplication) activity.getApplication())
						.getLocation();
			}
		}
		// After a timeout location may still be null, in which case registration is skipped; the
		// push fields may still be empty strings.
		if (activity.location == null) {
			return;
		}
		AppConfig.asyncRequest(activity, "accidentNew", "regPushInfo",
				new String[][] {
						new String[] { "tokenId",
								CustomApplication.sessionFieldD },
						new String[] { "bdUserId",
								CustomApplication.sessionFieldC },
						new String[] { "x",
								String.valueOf(activity.location.getLatitude()) },
						new String[] { "y",
								String.valueOf(activity.location.getLongitude()) },
						new String[] { "driverType",
								DisplayUtil.getDriverType() } });
	}

}

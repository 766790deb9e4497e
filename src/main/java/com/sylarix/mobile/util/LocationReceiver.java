/*
 * Baidu location listener that ignores null results and passes every other fix to the static
 * AppInitializer.callback.
 */
package com.sylarix.mobile.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class LocationReceiver implements BDLocationListener {

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null)
			return;
		AppInitializer.callback.onLocation(location);
	}

	public void handleLocation(BDLocation location) {
	}

}

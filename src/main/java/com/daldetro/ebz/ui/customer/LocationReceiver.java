/*
 * Handles a Baidu location fix. A null location is ignored. Otherwise it stops the client, stores
 * "latitude,longitude" in AppContext's location info and starts a GeocodeTask thread to resolve
 * the city and town.
 */
package com.daldetro.ebz.ui.customer;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.daldetro.ebz.common.app.AppContext;

class LocationReceiver implements BDLocationListener {
	public void handleLocation(BDLocation bdlocation) {
	}

	public void onReceiveLocation(BDLocation location) {
		if (location == null) {
			return;
		}
		// every location type is handled the same way
		switch (location.getLocType()) {
		default: {

			String gen = location.getLatitude() + "," + location.getLongitude();

			client.stop();

			AppContext.getLocationInfo().setLatLng(gen);

			(new Thread(new GeocodeTask(this, gen))).start();
			break;
		}
		}
	}

	LocationReceiver(LocationClient client) {
		this.client = client;
	}

	private final LocationClient client;
}

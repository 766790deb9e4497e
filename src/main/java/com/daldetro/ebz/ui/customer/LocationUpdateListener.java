/*
 * Implements every LocationListener callback as an empty method. Registering it keeps network
 * location updates running, but nothing here reacts to fixes, provider status or provider
 * switches.
 */
package com.daldetro.ebz.ui.customer;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * 网络定位的监听：界面只请求定位更新，不用其结果。
 */
class LocationUpdateListener implements LocationListener {
	/**
	 * Keeps the map activity, but none of the callbacks below read it.
	 */
	final CustomerCenterMapActivity activity;

	LocationUpdateListener(CustomerCenterMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}

/*
 * Keeps the latest Baidu location fix in NetworkList.location, replacing the previous one; it does
 * nothing else.
 */
package com.sylarix.mobilebiz.chinalife;

import com.baidu.location.BDLocation;

import com.sylarix.mobile.util.LocationCallback;

class NetworkLocationListener implements LocationCallback {
	final NetworkList owner;

	NetworkLocationListener(NetworkList owner) {
		this.owner = owner;
	}

	@Override
	public void onLocation(BDLocation location) {
		owner.location = location;
	}
}

/*
 * Stores each location delivered through LocationCallback on the application, replacing the
 * previous one.
 */
package com.sylarix.mobile;

import com.baidu.location.BDLocation;
import com.sylarix.mobile.util.LocationCallback;

class LocationCallbackAdapter implements LocationCallback{
	final CustomApplication app;
	
	LocationCallbackAdapter(CustomApplication owner){
		this.app = owner;
	}
	
	@Override
	public void onLocation(BDLocation location) {
		this.app.location = location;
	}
}

// Stand-in for the map vendor's coordinate pair.
package com.baidu.mapapi.model;

public class LatLng {
	public final double latitude, longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}

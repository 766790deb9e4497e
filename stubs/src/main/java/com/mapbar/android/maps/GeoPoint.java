// Stand-in for the second map vendor's coordinate pair, in microdegrees.
package com.mapbar.android.maps;

public class GeoPoint {
	public final int latitudeE6, longitudeE6;

	public GeoPoint(int latitudeE6, int longitudeE6) {
		this.latitudeE6 = latitudeE6;
		this.longitudeE6 = longitudeE6;
	}
}

// Stand-in for the second map vendor's map controller: keeps the centre and zoom level.
package com.mapbar.android.maps;

public class MapController {
	public GeoPoint center = new GeoPoint(0, 0);
	public int zoom = 1;

	public void setCenter(GeoPoint point) {
		center = point;
	}

	public void animateTo(GeoPoint point) {
		center = point;
	}

	public void setZoom(int level) {
		zoom = level;
	}
}

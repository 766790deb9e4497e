// Stand-in for the second map vendor's overlay item: a point with title, snippet and optional marker.
package com.mapbar.android.maps;

import android.graphics.drawable.Drawable;

public class OverlayItem {
	private final GeoPoint point;
	private final String title, snippet;
	private Drawable marker;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
		this.title = title;
		this.snippet = snippet;
	}

	public GeoPoint getPoint() {
		return point;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	public Drawable getMarker(int state) {
		return marker;
	}

	public void setMarker(Drawable marker) {
		this.marker = marker;
	}
}

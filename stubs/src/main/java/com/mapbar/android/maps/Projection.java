// Stand-in for the second map vendor's projection: a flat map scaled by the zoom level around the view's centre.
package com.mapbar.android.maps;

import android.graphics.Point;

public class Projection {
	private final MapView view;

	Projection(MapView view) {
		this.view = view;
	}

	public Point toPixels(GeoPoint p, Point out) {
		MapController c = view.getController();
		double scale = 256 * Math.pow(2, c.zoom) / 360e6;
		if (out == null) {
			out = new Point();
		}
		out.x = view.getWidth() / 2 + (int) ((p.longitudeE6 - c.center.longitudeE6) * scale);
		out.y = view.getHeight() / 2 - (int) ((p.latitudeE6 - c.center.latitudeE6) * scale);
		return out;
	}
}

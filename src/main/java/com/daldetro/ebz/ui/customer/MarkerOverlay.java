/*
 * Shows one marker on a Mapbar map at the activity's latitude and longitude, titled with the
 * activity's name. Tapping it focuses the marker. If mapActive is false, the tap also passes the
 * marker to setPopupItem on the activity's markerOverlay and sets mapActive, so a second tap adds
 * no popup until the flag is cleared.
 */
package com.daldetro.ebz.ui.customer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.mapbar.android.maps.GeoPoint;
import com.mapbar.android.maps.ItemizedOverlay;
import com.mapbar.android.maps.MapView;
import com.mapbar.android.maps.OverlayItem;

import java.util.ArrayList;
import java.util.List;

class MarkerOverlay extends ItemizedOverlay<OverlayItem> {
	public MarkerOverlay(MyMapViewActivity mapActivity, Drawable drawable,
			Context context) {
		super(boundCenterBottom(drawable));
		items = new ArrayList();
		this.mapActivity = mapActivity;
		marker = drawable;
		// Degrees are scaled to microdegrees for GeoPoint and truncated toward zero, so 39.9
		// becomes 39900000.
		GeoPoint i = new GeoPoint((int) (mapActivity.latitude.doubleValue() * 1000000D),
				(int) (mapActivity.longitude.doubleValue() * 1000000D));
		items.add(new OverlayItem(i, mapActivity.name, ""));
		populate();
	}

	protected OverlayItem createItem(int i) {
		return (OverlayItem) items.get(i);
	}

	public void draw(Canvas canvas, MapView mapview, boolean shadow) {
		mapview.getProjection();
		super.draw(canvas, mapview, false);
		boundCenterBottom(marker);
	}

	protected boolean onTap(int i) {
		setFocus((OverlayItem) items.get(i));
		if (!MyMapViewActivity.mapActive) {
			mapActivity.markerOverlay.setPopupItem((OverlayItem) items.get(i));
			MyMapViewActivity.mapActive = true;
		}
		return true;
	}

	public int size() {
		return items.size();
	}

	private List items;
	private Drawable marker;
	final MyMapViewActivity mapActivity;
}

// Stand-in for the second map vendor's ItemizedOverlay: keeps the subclass's items, draws their markers and
// passes a tap on an item's point to onTap(index).
package com.mapbar.android.maps;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
	private final Drawable defaultMarker;
	private final List<Item> items = new ArrayList<Item>();
	private Item focus;
	private int lastFocusedIndex = -1;

	public ItemizedOverlay(Drawable defaultMarker) {
		this.defaultMarker = defaultMarker;
	}

	protected static Drawable boundCenterBottom(Drawable d) {
		int w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
		d.setBounds(-w / 2, -h, w - w / 2, 0);
		return d;
	}

	protected static void drawAt(Canvas canvas, Drawable d, int x, int y, boolean shadow) {
		canvas.save();
		canvas.translate(x, y);
		d.draw(canvas);
		canvas.restore();
	}

	protected abstract Item createItem(int i);

	public abstract int size();

	protected final void populate() {
		items.clear();
		for (int i = 0; i < size(); i++) {
			items.add(createItem(i));
		}
	}

	public void setFocus(Item item) {
		focus = item;
	}

	protected void setLastFocusedIndex(int i) {
		lastFocusedIndex = i;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		for (Item item : items) {
			Point p = mapView.getProjection().toPixels(item.getPoint(), null);
			Drawable d = item.getMarker(0) != null ? item.getMarker(0) : defaultMarker;
			drawAt(canvas, d, p.x, p.y, shadow);
		}
	}

	@Override
	public boolean onTap(GeoPoint p, MapView mapView) {
		for (int i = 0; i < items.size(); i++) {
			GeoPoint q = items.get(i).getPoint();
			// A tap counts only on an item's exact point, unlike the vendor's ItemizedOverlay,
			// which hit-tests the marker's drawn bounds.
			if (q.latitudeE6 == p.latitudeE6 && q.longitudeE6 == p.longitudeE6) {
				return onTap(i);
			}
		}
		return false;
	}

	protected boolean onTap(int index) {
		return false;
	}
}

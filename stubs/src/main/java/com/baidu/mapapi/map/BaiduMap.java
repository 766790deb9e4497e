// Stand-in for the map vendor's map controller: keeps the overlays, the shown info window, the last map status
// and the marker-click listener (public, so tests can read them and tap a marker).
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
	public static final int MAP_TYPE_NORMAL = 1;

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public final List<Overlay> overlays = new ArrayList<Overlay>();
	public InfoWindow infoWindow;
	public MapStatusUpdate status;
	public int mapType = MAP_TYPE_NORMAL;
	public OnMarkerClickListener markerClickListener;

	public void setMapStatus(MapStatusUpdate update) {
		status = update;
	}

	public void animateMapStatus(MapStatusUpdate update) {
		status = update;
	}

	public void setMapType(int type) {
		mapType = type;
	}

	public void clear() {
		overlays.clear();
		infoWindow = null;
	}

	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.toOverlay();
		overlays.add(overlay);
		return overlay;
	}

	public void showInfoWindow(InfoWindow window) {
		infoWindow = window;
	}

	public void hideInfoWindow() {
		infoWindow = null;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}
}
